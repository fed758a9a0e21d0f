/*
 * Lists the submitters of collect orders for one status ss, page by page, and lets the pending
 * page agree to or refuse all of one submitter's orders. Data flows from getData through HttpUtil
 * into flush, which fills the shared data list that the adapter shows. Agree and refuse take two
 * hops over EventBus. A row button saves curPos and opens a confirm popup, and that popup posts an
 * event that every instance of this fragment receives. Only the instance with ss "0" then calls
 * operate. A successful operation posts a refresh event that sends every instance back to page
 * one.
 */
package com.example.shopat.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.adapter.MyMiddleCollectAdapter;
import com.example.shopat.base.BaseFragment;
import com.example.shopat.popup.PopupCollectAgree;
import com.example.shopat.popup.PopupCollectRefuse;
import com.example.shopat.root.MiddleCollectListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 收单（MineExamineCollectActivity 的一页）：按收单状态列出提交人，待收单可按人同意、驳回
 */
public class MiddleCollectFragment extends BaseFragment {

    private SmartRefreshLayout srlList;
    private RecyclerView rlList;
    private TextView tvListNull;
    /**
     * Given to the adapter and changed in place by flush; operate reads the row at curPos from it.
     */
    private ArrayList<MiddleCollectListRoot.DataBean.ListBean> data;
    private MyMiddleCollectAdapter adapter;
    /**
     * Page the next getData asks for. Refresh and events reset it to 1, load-more adds one before
     * requesting, and flush clears the list only when it is 1.
     */
    private int pageNumber = 1;
    /**
     * Read only later in operate, after the popup confirms, so it indexes whatever data holds at
     * that moment.
     */
    private int curPos; // 当前点击同意、驳回的item的position
    /**
     * Sent with every request, and it decides whether agree and refuse events are acted on.
     */
    private String ss;  // 收单状态（0：待收单，1：已收单，2：已驳回）

    /**
     * Keeps ss in the argument Bundle so onCreate can read it back, also when the system recreates
     * the fragment from its arguments.
     */
    public static MiddleCollectFragment newInstance(String ss) {
        Bundle args = new Bundle();
        args.putString("ss", ss);
        MiddleCollectFragment fragment = new MiddleCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment came from newInstance; without arguments this line throws.
        ss = getArguments().getString("ss");
        // Paired with unregister in onDestroy. EventBus throws when the same object registers
        // twice, so this must stay in a method that runs once per instance, not in onCreateView.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_middle_collect, container, false);
        init(view);
        // Must come after init, because flush uses srlList, adapter and tvListNull, which init
        // sets.
        getData();
        return view;
    }

    private void init(View view) {
        srlList = view.findViewById(R.id.srl_collect_list);
        rlList = view.findViewById(R.id.rl_collect_list);
        tvListNull = view.findViewById(R.id.tv_collect_list_null);
        setSmartRefreshLayout(srlList, "1");
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes flush replace the list instead of appending to it.
                pageNumber = 1;
                getData();
            }
        });
        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. For example, with pages 1 and 2 shown, this asks
                // for page 3 and flush appends its rows.
                pageNumber++;
                getData();
            }
        });

        data = new ArrayList<>();
        rlList.setLayoutManager(new LinearLayoutManager(mContext));
        // 该适配器不回调订单点击，不需要 ItemClick
        adapter = new MyMiddleCollectAdapter(mContext, null, data, ss);
        adapter.bindToRecyclerView(rlList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    // Both the submitter area and the order number open the same detail page for
                    // this row's submitter.
                    case R.id.ll_user_msg:  // 点击提交人
                    case R.id.rl_show:  // 点击订单号
                        // 进入中介经理--外展收单详情（我的收单）
                        SkipUtils.toMineCollectOutOrderActivity(getActivity(), data.get(position).getMemberUserId(),
                                data.get(position).getTo_user(), ss, "", "", "");
                        break;

                    case R.id.tv_agree:  // 同意
                        // Remembered for operate, which runs only after the popup's confirm event
                        // comes back.
                        curPos = position;
                        // Type "2" makes the popup post Event_collect_agree_user, which event()
                        // below handles.
                        new PopupCollectAgree(getActivity(), R.layout.fragment_middle_collect, "2").onStart();
                        break;

                    case R.id.tv_refuse:  // 驳回
                        curPos = position;
                        // Type "2" makes the popup post Event_collect_refuse_user.
                        new PopupCollectRefuse(getActivity(), R.layout.fragment_middle_collect, "2").onStart();
                        break;
                }
            }
        });
    }

    /**
     * 获取收单列表
     */
    private void getData() {
        // Page size is fixed at 10; the tag passed to loadOk is the flag that flush switches on.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "10");
        map.put("ss", ss);
        map.put("orderSn", "");
        map.put("startTime", "");
        map.put("endTime", "");
        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(getActivity(), Constant.Url_GetMiddleCollect, json, this, "GetMiddleCollect", false);
    }

    /**
     * 按人同意、驳回
     *
     * @param operate_type 操作类型（0：同意，1：驳回）
     */
    private void operate(int operate_type) {
        // Identifies the group by the row's memberUserId, to_user and time, so curPos must still
        // point at the row that was clicked.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("type", String.valueOf(operate_type));
        map.put("memberUserId", data.get(curPos).getMemberUserId());
        map.put("to_user", data.get(curPos).getTo_user());
        map.put("ss", ss);
        map.put("orderSn", "");
        map.put("startTime", "");
        map.put("endTime", "");
        map.put("time", data.get(curPos).getTime());
        String json = new JSONObject(map).toString();
        // The tag GetMiddleUserOperate routes the reply to the second branch of flush.
        HttpUtil.loadOk(getActivity(), Constant.Url_GetMiddleUserOperate, json, this, "GetMiddleUserOperate", true);
    }

    @Override
    public void flush(String json, String flag) {
        super.flush(json, flag);
        switch (flag) {
            case "GetMiddleCollect":
                // Both finish calls run on every reply, since one request serves both
                // pull-to-refresh and load-more.
                srlList.finishRefresh(true);
                srlList.finishLoadMore(true);
                MiddleCollectListRoot listRoot = JSON.parseObject(json, MiddleCollectListRoot.class);
                // Load-more stays on only while the server reports a next page.
                srlList.setEnableLoadMore(listRoot.getData().isHasNextPage());
                if (pageNumber == 1) {
                    data.clear();
                }
                data.addAll(listRoot.getData().getList());
                // The empty-state text depends on the whole accumulated list, not on this page
                // alone.
                tvListNull.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                break;

            case "GetMiddleUserOperate":
                ToastUtils.showToast(mContext, "操作成功");
                // 通知各页刷新
                EventBus.getDefault().post(Constant.Event_collect_operate);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void event(String msg) {
        // Every instance receives every String posted on the default bus, so unrelated strings
        // fall through the switch.
        switch (msg) {
            case Constant.Event_collect_operate:  // 收单操作后刷新
                Log.e("Event_collect_operate", "MiddleCollectFragment--------------------------" + ss);
                // Each status page rebuilds its list from page 1 after an agree or refuse.
                pageNumber = 1;
                getData();
                break;

            // 三页都会收到，只有待收单页有同意、驳回
            case Constant.Event_collect_agree_user:
                // Only the pending page acts, so one confirm sends one request even though several
                // instances receive the event.
                if (ss.equals("0")) {
                    operate(0);
                }
                break;

            case Constant.Event_collect_refuse_user:
                if (ss.equals("0")) {
                    operate(1);
                }
                break;
        }
    }
}
