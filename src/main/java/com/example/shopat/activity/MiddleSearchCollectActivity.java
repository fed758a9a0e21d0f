/*
 * Runs a search screen over a manager's collection list, filtered by the status code `ss` passed
 * in the intent, where the user types an order number and picks a start and end date. `getData`
 * posts a paged JSON request; `flush` receives the response by tag and fills or extends the shared
 * `data` list shown by the adapter. Agreeing or refusing either a whole row (row buttons set
 * `curPos`) or a single order (`onItemClickListener` fills `agree`/`refuse` and sets `curPos` to
 * -1) opens a popup. The confirm events arrive in `event`, which calls `operate`. A successful
 * operation posts `Event_collect_operate`, which this screen also receives, so it re-runs the
 * search from page one.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.adapter.MyMiddleCollectOrderAdapter;
import com.example.shopat.adapter.MyMiddleSearchAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.popup.PopupCollectAgree;
import com.example.shopat.popup.PopupCollectRefuse;
import com.example.shopat.root.MiddleCollectListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.example.shopat.utils.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 中介经理端--搜索界面--待收单、已收单、已驳回、审单
 */
public class MiddleSearchCollectActivity extends BaseActivity implements MyMiddleCollectOrderAdapter.ItemClick {

    /**
     * Both pickers share one date range built in `init`, and each selection only resets the list;
     * no search is issued until the user searches again.
     */
    private TimePickerView pickerViewStart, pickerViewEnd;  // 时间选择器
    /**
     * `star_time` and `end_time` follow the pickers, while the `_search` pair is copied in
     * `getData`, so `operate` sends the filters the shown list was fetched with even if the
     * pickers changed afterwards.
     */
    private String star_time, end_time, star_time_search, end_time_search;
    private SmartRefreshLayout srl;
    /**
     * One-based page number: reset to 1 by a new search, a text edit or a date pick, and raised by
     * load-more; `flush` replaces the list only when it is 1.
     */
    private int page = 1;
    private boolean isRefresh = true;
    private RecyclerView rl;
    private MyMiddleSearchAdapter adapter;
    /**
     * Created once in `init` and handed to the adapter, then only cleared and refilled, so the
     * adapter keeps seeing it after notifyDataSetChanged.
     */
    private ArrayList<MiddleCollectListRoot.DataBean.ListBean> data;
    /**
     * Each list holds exactly one order id, because it is cleared before the id is added in
     * `onItemClickListener`.
     */
    private List<String> agree;
    private List<String> refuse;

    private TextView tv_empty, tv_search, tv_date_start, tv_date_end;
    private LinearLayout ll_date_start, ll_date_end;
    private EditText et_search;

    private int curPos; // 当前点击操作的item的position，点单个订单时为 -1
    private String ss;  // 收单状态（0：待收单，1：已收单，2：已驳回，其他：审单）


    /**
     * EventBus is registered before `init` and unregistered in `onDestroy`, so `event` can fire
     * for the whole lifetime of the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle_search);

        // 初始化EventBus
        EventBus.getDefault().register(this);

        init();
    }


    @Override
    public void onClick(View v) {
        // The emptiness check uses the untrimmed text, so a query of only spaces passes and
        // `getData` then sends an empty `orderSn`.
        switch (v.getId()) {

            case R.id.tv_search:  // 搜索
                if (!TextUtils.isEmpty(et_search.getText().toString())) {
                    // Setting page 1 makes `flush` discard the old rows instead of appending to
                    // them.
                    page = 1;
                    getData();
                } else {
                    ToastUtils.showToast(mContext, "请输入搜索内容");
                }
                break;

            case R.id.ll_date_start:  // 开始时间选择
                pickerViewStart.show();
                break;

            case R.id.ll_date_end:  // 结束时间选择
                pickerViewEnd.show();
                break;

        }
    }

    /**
     * Trimmed order number of the last request, reused by the row branch of `operate`.
     */
    private String order_code_search;

    /**
     * 获取网络数据----搜索
     */
    private void getData() {
        // Snapshot the current filters so that later edits to the box or the pickers do not change
        // what `operate` sends for the listed results.
        order_code_search = et_search.getText().toString().trim();
        star_time_search = star_time;
        end_time_search = end_time;

        HashMap<String, String> data = new HashMap<>();
        data.put("userId", SharedPreferencesUtils.getUserId(mContext));
        data.put("pageNumber", String.valueOf(page));
        // The page size is fixed at 10, so each page adds up to 10 rows; `hasNextPage` from the
        // server decides whether load-more stays enabled.
        data.put("pageSize", "10");
        data.put("ss", ss);
        data.put("orderSn", order_code_search);
        data.put("startTime", star_time_search);
        data.put("endTime", end_time_search);
        String json = new JSONObject(data).toString();

        // The response returns through `flush` with the tag "GetMiddleSearch".
        HttpUtil.loadOk(MiddleSearchCollectActivity.this, Constant.Url_GetMiddleCollect,
                json, MiddleSearchCollectActivity.this, "GetMiddleSearch", true);
    }

    /**
     * 获取网络数据----操作
     *
     * @param operate_type 表示操作类型（0：同意，1：拒绝）
     */
    private void operate(int operate_type) {

        // `type` is sent as the string "0" for agree or "1" for refuse.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("type", String.valueOf(operate_type));
        if (curPos < 0) {  // 点的是单个订单：只同意或拒绝这一单
            map.put("orderList", operate_type == 0 ? agree : refuse);
            // The single-order call uses a different URL but the same "GetMiddleUserOperate" tag,
            // so `flush` handles both kinds of operation alike.
            HttpUtil.loadOk(MiddleSearchCollectActivity.this, Constant.Url_GetMiddleCollectOperate,
                    new JSONObject(map).toString(), MiddleSearchCollectActivity.this, "GetMiddleUserOperate", true);
            return;
        }
        // curPos is assigned in the tv_agree and tv_refuse child clicks, so it indexes the row
        // tapped before the popup opened. It must still be a valid index into data when the
        // confirm event arrives.
        map.put("memberUserId", data.get(curPos).getMemberUserId());
        map.put("to_user", data.get(curPos).getTo_user());
        map.put("ss", ss);
        map.put("orderSn", order_code_search);
        map.put("startTime", star_time_search);
        map.put("endTime", end_time_search);
        map.put("time", data.get(curPos).getTime());

        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(MiddleSearchCollectActivity.this, Constant.Url_GetMiddleUserOperate,
                json, MiddleSearchCollectActivity.this, "GetMiddleUserOperate", true);
    }


    private void init() {

        // `ss` must be present in the intent, since it is dereferenced with equals right away and
        // a missing extra throws a NullPointerException.
        ss = getIntent().getStringExtra("ss");
        setBtnBackEnable();

        // "0", "1" and "2" pick their own titles, and any other value, including an unknown one,
        // falls through to 审单.
        setTitleTxt(ss.equals("0") ? "待收单" : ss.equals("1") ? "已收单" :
                ss.equals("2") ? "已驳回" : "审单");

        srl = findViewById(R.id.srl);
        setSmartRefreshLayout(srl, "GongGao");
        rl = findViewById(R.id.rl);
        tv_empty = findViewById(R.id.tv_empty);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        tv_date_start = findViewById(R.id.tv_date_start);
        tv_date_end = findViewById(R.id.tv_date_end);
        ll_date_start = findViewById(R.id.ll_date_start);
        ll_date_end = findViewById(R.id.ll_date_end);

        // 允许越界拖动，禁用下拉刷新
        srl.setEnableOverScrollDrag(true);
        // Pull-down refresh is off, so new data comes only from searching or load-more.
        srl.setEnableRefresh(false);

        tv_search.setOnClickListener(this);
        ll_date_start.setOnClickListener(this);
        ll_date_end.setOnClickListener(this);

        // 开始时间初始化为今天，结束时间为明天
        star_time = Tools.getDateDay(new Date());
        end_time = Tools.getDateDay(Tools.addDayOfDate(new Date(), 1));
        tv_date_start.setText(star_time);
        tv_date_end.setText(end_time);

        Calendar startDate = Calendar.getInstance();
        // The date is split on "-" into year, month and day, so each part must parse as an
        // integer. Calendar.set takes a zero-based month, so passing the one-based parsed month
        // places each bound one month later than the parsed date.
        List<String> split = Arrays.asList(Tools.getDateDay(Tools.addMonthOfDate(new Date(), -7)).split("-"));
        Log.e("startDate", "startDate---------" + Tools.getDateDay(Tools.addMonthOfDate(new Date(), -7)) +
                "----size-------" + split.size() + "----" + split.get(0) + "-----" + split.get(1));
        startDate.set(Integer.valueOf(split.get(0)), Integer.valueOf(split.get(1)),
                Integer.valueOf(split.get(2)));
        Calendar endDate = Calendar.getInstance();
        List<String> split1 = Arrays.asList(Tools.getDateDay(Tools.addMonthDayOfDate(new Date(), -1, 1)).split("-"));
        endDate.set(Integer.valueOf(split1.get(0)), Integer.valueOf(split1.get(1)),
                Integer.valueOf(split1.get(2)));
        Log.e("startDate", "endDate----year-----" + split1.get(0) + "----month-----" + split1.get(1));

        // Picking a start date empties the list and resets paging, so the old results, fetched
        // under another range, disappear until the next search.
        pickerViewStart = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                star_time = Tools.getDateDay(date);
                tv_date_start.setText(star_time);

                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .setRangDate(startDate, endDate)
                .build();

        // 结束时间
        pickerViewEnd = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                end_time = Tools.getDateDay(date);
                tv_date_end.setText(end_time);

                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .setRangDate(startDate, endDate)
                .build();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl.setLayoutManager(linearLayoutManager);

        // The lists are created before the adapter is built, because the adapter keeps the `data`
        // reference and `flush` fills that same object.
        data = new ArrayList<>();
        agree = new ArrayList<>();
        refuse = new ArrayList<>();
        // The activity is passed as the adapter's click callback, and the adapter reaches
        // `onItemClickListener` through it.
        adapter = new MyMiddleSearchAdapter(mContext, MiddleSearchCollectActivity.this, data, ss);
        adapter.bindToRecyclerView(rl);

        // 点击搜索框的搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (returns true); other actions
                // return false and are left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(et_search.getText().toString())) {
                        page = 1;
                        getData();
                    } else {
                        ToastUtils.showToast(mContext, "请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });

        // 文字改变监听器
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 文字改变时清空列表
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(et_search.getText().toString())) {
                    // The page is raised before the request, so `flush` sees a page other than 1
                    // and appends; for example, page 2 adds up to 10 rows after the first 10.
                    page++;
                    getData();
                } else {
                    ToastUtils.showToast(mContext, "请输入搜索内容");
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    // Both the submitter area and the order number open the same detail screen,
                    // passing the live box text and dates rather than the search snapshot.
                    case R.id.ll_user_msg:  // 点击提交人
                    case R.id.rl_show:  // 点击订单号
                        // 进入中介经理--外展收单详情（我的收单）
                        SkipUtils.toMineCollectOutOrderActivity(MiddleSearchCollectActivity.this,
                                data.get(position).getMemberUserId(), data.get(position).getTo_user(),
                                ss, et_search.getText().toString().trim(), star_time, end_time);
                        break;

                    case R.id.tv_agree:  // 同意

                        // `curPos` must be set before the popup opens, because `operate` reads the
                        // row from it when the confirm event arrives.
                        curPos = position;

                        PopupCollectAgree popupCollectAgree = new PopupCollectAgree(MiddleSearchCollectActivity.this,
                                R.layout.activity_middle_search, "1");
                        popupCollectAgree.onStart();
                        break;

                    case R.id.tv_refuse:  // 拒绝

                        curPos = position;

                        PopupCollectRefuse popupCollectRefuse = new PopupCollectRefuse(MiddleSearchCollectActivity.this,
                                R.layout.activity_middle_search, "1");
                        popupCollectRefuse.onStart();
                        break;

                }
            }
        });
    }

    @Override
    public void flush(String json, String flag) {
        super.flush(json, flag);
        switch (flag) {

            case "GetMiddleSearch":  // 中介经理--搜索接口--page

                // Both indicators are finished whatever triggered the request, since this one tag
                // serves both the first search and load-more.
                srl.finishRefresh(true);
                srl.finishLoadMore(true);

                MiddleCollectListRoot collectListRoot = JSON.parseObject(json, MiddleCollectListRoot.class);
                // Load-more is enabled only while the server reports another page, so the last
                // page stops further `page++` calls.
                srl.setEnableLoadMore(collectListRoot.getData().isHasNextPage());
                // 第一页时清空旧数据
                if (page == 1) {
                    data.clear();
                }
                data.addAll(collectListRoot.getData().getList());
                // The empty hint depends on the total rows held, not on the size of this page.
                tv_empty.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;

            case "GetMiddleUserOperate":  // 中介经理--收单----用户操作接口

                ToastUtils.showToast(mContext, "操作成功");
                // 通知刷新
                EventBus.getDefault().post(Constant.Event_collect_operate);
                break;

        }

    }

    @Override
    public void goBack(View view) {
        finish();
    }

    /**
     * Handles actions on one order inside a row, as opposed to the row-level buttons in the
     * adapter's child-click listener.
     */
    @Override
    public void onItemClickListener(int position, MiddleCollectListRoot.DataBean.ListBean.OrderListBean bean, String flag) {
        switch (flag) {

            case "agree":  // 点击同意

                agree.clear();
                agree.add(bean.getId());
                // -1 makes `operate` send the one-id `agree` list instead of the row fields.
                curPos = -1;

                PopupCollectAgree popupCollectAgree = new PopupCollectAgree(MiddleSearchCollectActivity.this,
                        R.layout.activity_middle_search, "1");
                popupCollectAgree.onStart();
                break;

            case "refuse":  // 点击拒绝

                refuse.clear();
                refuse.add(bean.getId());
                curPos = -1;

                PopupCollectRefuse popupCollectRefuse = new PopupCollectRefuse(MiddleSearchCollectActivity.this,
                        R.layout.activity_middle_search, "1");
                popupCollectRefuse.onStart();
                break;


            // Opens the order's own detail page by id and table name, with no popup and no change
            // to `curPos`.
            case "detail":  // 点击订单详情

                // 进入单详情
                SkipUtils.toMiddleDetailActivity(MiddleSearchCollectActivity.this,
                        bean.getId(), bean.getTableName());
                break;

        }
    }


    /**
     * Unregistering balances the registration in `onCreate`, so a finished screen no longer
     * receives events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // 反初始化一下EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收事件
     *
     * @param msg 判断信息
     */
    @Subscribe
    public void event(String msg) {

        switch (msg) {

            case Constant.Event_collect_operate:  // 收单操作后，重新搜索

                Log.e("Event_collect_operate", "MiddleSearchCollectActivity--------------------------");

                // Reloading from page 1 shows the changed statuses, using the current box text and
                // dates rather than the snapshots.
                page = 1;
                getData();
                break;

            case Constant.Event_collect_agree_search:  // 同意

                // The agree confirmation runs `operate(0)`, which sends for the tapped row or the
                // single order, depending on `curPos`.
                operate(0);
                break;

            case Constant.Event_collect_refuse_search:  // 拒绝

                operate(1);
                break;

        }

    }
}
