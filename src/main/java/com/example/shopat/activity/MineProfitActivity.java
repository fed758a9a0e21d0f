/*
 * Shows the user's header info and total profit from intent extras, plus a paged profit list
 * filtered by a time range. onCreate builds the views, then initDate requests the date ranges and
 * per-range totals. The flush handler for that reply fills the range labels and only then calls
 * initData, so the first list page is always requested after dateRoot is set. The range tabs go
 * through selectTime, which needs dateRoot, sets type and restarts paging at page 1. Load-more
 * raises PageNum, and flush either replaces or appends rows in the shared data list that the
 * adapter displays.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.adapter.ProfitListAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.MineRoot;
import com.example.shopat.root.ProfitListRoot;
import com.example.shopat.root.TeamDateRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.example.shopat.utils.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MineProfitActivity extends BaseActivity {

    private ImageView ivUserImg;
    private TextView tvUserNick;
    private TextView tvUserLevel;
    private TextView tvUserPhone;
    private TextView tvTotalMoney;
    private TextView tvRightText;
    private TextView tvTime;
    private TextView tvSearchAll;
    private TextView tvSearchToday;
    private TextView tvSearchWeek;
    private TextView tvSearchMonth;
    private RecyclerView rl;
    private SmartRefreshLayout srl;
    private MineRoot.DataBean bean;
    /**
     * This is a numeric string from the intent, parsed with Double.valueOf for the total shown in
     * the header.
     */
    private String profit;
    /**
     * The adapter holds this same list instance, so it is only cleared and appended in place,
     * followed by notifyDataSetChanged.
     */
    private ArrayList<ProfitListRoot.DataBean.ListBean> data;
    private ProfitListAdapter adapter;
    private TextView tvNull;
    /**
     * This is the one-based page number sent as pageNumber. selectTime sets it back to 1, and each
     * load-more adds one.
     */
    private int PageNum = 1;
    /**
     * The range sent with each list request: 0 for all time, 1 for today, 2 for the week, 3 for
     * the month, as set in selectTime.
     */
    private int type = 0;
    /**
     * This stays null until the GetProfitDate reply is parsed, and selectTime refuses to switch
     * ranges while it is null.
     */
    private TeamDateRoot dateRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_profit);
        init();
        initDate();
    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("个人利润");
        setTitleRightTxt("历史利润");
        bean = (MineRoot.DataBean) getIntent().getSerializableExtra("bean");
        profit = getIntent().getStringExtra("profit");
        ivUserImg = findViewById(R.id.iv_user_img);
        tvUserNick = findViewById(R.id.tv_user_nick);
        tvUserLevel = findViewById(R.id.tv_user_level);
        tvUserPhone = findViewById(R.id.tv_user_phone);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        tvRightText = findViewById(R.id.tv_right_text);
        tvTime = findViewById(R.id.tv_time);
        tvSearchAll = findViewById(R.id.tv_search_all);
        tvSearchToday = findViewById(R.id.tv_search_today);
        tvSearchWeek = findViewById(R.id.tv_search_week);
        tvSearchMonth = findViewById(R.id.tv_search_month);
        rl = findViewById(R.id.rl);
        srl = findViewById(R.id.srl);
        tvNull = findViewById(R.id.tv_empty);

        setSmartRefreshLayout(srl, "1");
        // Pull-to-refresh is turned off, so the list changes only through load-more or a range
        // switch.
        srl.setEnableRefresh(false);

        tvSearchAll.setOnClickListener(this);
        tvSearchToday.setOnClickListener(this);
        tvSearchWeek.setOnClickListener(this);
        tvSearchMonth.setOnClickListener(this);
        tvRightText.setOnClickListener(this);

        // A null or non-numeric "profit" extra throws here, as does a missing "bean" on the lines
        // after it.
        tvTotalMoney.setText(Tools.format(Double.valueOf(profit)));
        ImgUtils.loaderSquare(mContext, bean.getAvator(), ivUserImg);
        tvUserNick.setText(bean.getName());
        // Levels 0, 1 and 2 map to their own labels, and any other value gets a fallback label.
        tvUserLevel.setText(bean.getLevel() == 0 ? "分销商" : (bean.getLevel() == 1 ? "核心" : (bean.getLevel() == 2 ? "联创" : "未知")));
        tvUserPhone.setText(bean.getPhone());

        data = new ArrayList<>();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl.setLayoutManager(mLinearLayoutManager);
        adapter = new ProfitListAdapter(mContext, data);
        adapter.bindToRecyclerView(rl);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_detail:
                        // The tapped row's item from the shared list is passed to the detail
                        // screen.
                        SkipUtils.toMineProfitDetailActivity(MineProfitActivity.this, data.get(position));
                        break;
                }
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number goes up before the request. After page 1 of 20 rows, the next
                // scroll asks for page 2, and flush appends it.
                PageNum++;
                initData();
            }
        });
    }

    @Override
    public void onClick(View view) {
        Tools.closeJp(MineProfitActivity.this);
        int i = view.getId();
        if (i == R.id.tv_right_text) {
            SkipUtils.toMineProfitHistoryActivity(this);
        } else if (i == R.id.tv_search_all) {
            // These labels must match the case labels in selectTime exactly. An unmatched label
            // would still reset paging and reload with the previous type.
            selectTime("全部");
        } else if (i == R.id.tv_search_today) {
            selectTime("当天");
        } else if (i == R.id.tv_search_week) {
            selectTime("一周");
        } else if (i == R.id.tv_search_month) {
            selectTime("月");
        }
    }

    private void initDate() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", SharedPreferencesUtils.getUserId(mContext));
        String toJson = new JSONObject(mHashMap).toString();
        HttpUtil.loadOk(this, Constant.Url_GetProfitDate, toJson, this, "GetProfitDate", true);
    }

    private void initData() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", SharedPreferencesUtils.getUserId(mContext));
        mHashMap.put("pageNumber", String.valueOf(PageNum));
        // The page size is fixed at 20 rows per request.
        mHashMap.put("pageSize", "20");
        mHashMap.put("type", String.valueOf(type));
        String toJson = new JSONObject(mHashMap).toString();
        HttpUtil.loadOk(this, Constant.Url_GetProfitList, toJson, this, "GetProfitList", true);
    }

    @Override
    public void flush(String json, String methodName) {
        super.flush(json, methodName);
        switch (methodName) {
            case "GetProfitDate":
                dateRoot = JSON.parseObject(json, TeamDateRoot.class);
                // The initial range text runs from the registration date to tomorrow, the same
                // text the all-time tab shows.
                tvTime.setText(dateRoot.getData().getRegister() + " 至 " + dateRoot.getData().getTomorrow());
                tvSearchToday.setText("今天" + "(" + dateRoot.getData().getTodayMoney() + ")");
                tvSearchWeek.setText("近一周" + "(" + dateRoot.getData().getWeekMoney() + ")");
                tvSearchMonth.setText("本月" + "(" + dateRoot.getData().getMonthMoney() + ")");
                // Loading the list from this reply orders the two requests: dates first, then page
                // 1 with type 0.
                initData();
                break;
            case "GetProfitList":
                ProfitListRoot listRoot = JSON.parseObject(json, ProfitListRoot.class);
                // Both indicators are stopped on every list reply, whichever gesture started it.
                srl.finishRefresh(true);
                srl.finishLoadMore(true);
                // Load-more stays enabled only while the server reports a next page, so the last
                // page stops further PageNum increments.
                srl.setEnableLoadMore(listRoot.getData().isHasNextPage());
                // Page 1 replaces the rows, and later pages append them. Switching from week to
                // today resets PageNum to 1, so the week rows are cleared before the today rows
                // are added.
                if (PageNum == 1) {
                    data.clear();
                }
                data.addAll(listRoot.getData().getList());
                // The empty-state text shows only when no rows remain after merging.
                tvNull.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;

        }
    }

    public void selectTime(String str) {
        // If the dates have not arrived, the tap only re-requests them. That reply then loads the
        // list with the unchanged type, so the user must tap the tab again to switch.
        if (dateRoot == null) {  //日期范围未到时先重新获取
            ToastUtils.showToast(mContext, "正在获取数据");
            initDate();
            return;
        }
        // All four tabs are first reset to the unselected colours, so only the tab chosen in the
        // switch below ends up highlighted.
        tvSearchAll.setTextColor(getResources().getColor(R.color.grey_f6));
        tvSearchAll.setBackgroundColor(getResources().getColor(R.color.white));

        tvSearchToday.setTextColor(getResources().getColor(R.color.grey_f6));
        tvSearchToday.setBackgroundColor(getResources().getColor(R.color.white));

        tvSearchWeek.setTextColor(getResources().getColor(R.color.grey_f6));
        tvSearchWeek.setBackgroundColor(getResources().getColor(R.color.white));

        tvSearchMonth.setTextColor(getResources().getColor(R.color.grey_f6));
        tvSearchMonth.setBackgroundColor(getResources().getColor(R.color.white));


        switch (str) {
            case "全部":
                type = 0;
                tvTime.setText(dateRoot.getData().getRegister() + " 至 " + dateRoot.getData().getTomorrow());
                tvSearchAll.setTextColor(getResources().getColor(R.color.red));
                tvSearchAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_style8y));
                break;
            case "当天":
                type = 1;
                tvTime.setText(dateRoot.getData().getToday() + " 至 " + dateRoot.getData().getTomorrow());
                tvSearchToday.setTextColor(getResources().getColor(R.color.red));
                tvSearchToday.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_style8y));
                break;
            case "一周":
                type = 2;
                tvTime.setText(dateRoot.getData().getWeek() + " 至 " + dateRoot.getData().getTomorrow());
                tvSearchWeek.setTextColor(getResources().getColor(R.color.red));
                tvSearchWeek.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_style8y));
                break;
            case "月":
                type = 3;
                tvTime.setText(dateRoot.getData().getMonth() + " 至 " + dateRoot.getData().getTomorrow());
                tvSearchMonth.setTextColor(getResources().getColor(R.color.red));
                tvSearchMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_style8y));
                break;
        }
        // Paging restarts at 1 so that flush clears the old range's rows instead of appending to
        // them.
        PageNum = 1;
        initData();
    }
}
