package com.example.shopat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.AchieveTeamListRoot;
import com.example.shopat.root.ProfitDetailListRoot;
import com.example.shopat.root.SumRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：团队业绩详情（某成员；带 historyDate 时为该月）
 */
public class MineAchieveTeamDetailActivity extends BaseActivity {

    private TextView tvHead;
    private TextView tvEmpty;
    private SmartRefreshLayout srl;
    private BaseQuickAdapter<ProfitDetailListRoot.DataBean.ListBean, BaseViewHolder> adapter;
    private ArrayList<ProfitDetailListRoot.DataBean.ListBean> data = new ArrayList<>();
    private AchieveTeamListRoot.DataBean.ListBean bean;
    private String historyDate;
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_achieve);
        setBtnBackEnable();
        setTitleTxt("团队业绩详情");
        bean = (AchieveTeamListRoot.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        historyDate = getIntent().getStringExtra("historyDate");
        tvHead = findViewById(R.id.tv_head);
        tvEmpty = findViewById(R.id.tv_empty);
        srl = findViewById(R.id.srl);
        srl.setEnableRefresh(false);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<ProfitDetailListRoot.DataBean.ListBean, BaseViewHolder>(R.layout.item_home_txt, data) {
            @Override
            protected void convert(BaseViewHolder helper, ProfitDetailListRoot.DataBean.ListBean item) {
                helper.setText(R.id.tv_title, item.getName() + " x" + item.getTotal() + "  业绩:" + item.getPrice())
                        .setText(R.id.tv_content, item.getCreateAt());
            }
        };
        adapter.bindToRecyclerView(rl);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                getList();
            }
        });
        HttpUtil.loadOk(this, Constant.Url_GetTeamDetailDate, new JSONObject(params()).toString(), this, "GetTeamDetailDate", false);
        getList();
    }

    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("toUser", bean.getId());
        map.put("searchTime", historyDate);
        return map;
    }

    private void getList() {
        Map<String, String> map = params();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "20");
        HttpUtil.loadOk(this, Constant.Url_GetTeamDetailList, new JSONObject(map).toString(), this, "GetTeamDetailList", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        switch (tag) {
            case "GetTeamDetailDate":
                SumRoot.DataBean d = JSON.parseObject(json, SumRoot.class).getData();
                tvHead.setText((historyDate == null ? "" : historyDate + "  ") + bean.getName() + "  业绩：" + d.getMoney() + "  订单数：" + d.getNum());
                break;
            case "GetTeamDetailList":
                ProfitDetailListRoot root = JSON.parseObject(json, ProfitDetailListRoot.class);
                srl.finishLoadMore(true);
                srl.setEnableLoadMore(root.getData().isHasNextPage());
                if (pageNumber == 1) {
                    data.clear();
                }
                data.addAll(root.getData().getList());
                tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
