package com.example.shopat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.AchieveTeamListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：个人业绩历史记录（按月）
 */
public class MineAchievePersonHistoryActivity extends BaseActivity {

    private View tvEmpty;
    private SmartRefreshLayout srl;
    private BaseQuickAdapter<AchieveTeamListRoot.DataBean.ListBean, BaseViewHolder> adapter;
    private ArrayList<AchieveTeamListRoot.DataBean.ListBean> data = new ArrayList<>();
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        setTitleTxt("个人业绩历史记录");
        tvEmpty = findViewById(R.id.tv_empty);
        srl = findViewById(R.id.srl);
        srl.setEnableRefresh(false);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<AchieveTeamListRoot.DataBean.ListBean, BaseViewHolder>(R.layout.item_home_txt, data) {
            @Override
            protected void convert(BaseViewHolder helper, AchieveTeamListRoot.DataBean.ListBean item) {
                helper.setText(R.id.tv_title, item.getDate())
                        .setText(R.id.tv_content, "业绩:" + item.getMoney() + "  订单数:" + item.getNum());
            }
        };
        adapter.bindToRecyclerView(rl);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SkipUtils.toMineAchievePersonDetailActivity(MineAchievePersonHistoryActivity.this, data.get(position), data.get(position).getDate());
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                getList();
            }
        });
        getList();
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "20");
        HttpUtil.loadOk(this, Constant.Url_GetPersonListHistory, new JSONObject(map).toString(), this, "GetPersonListHistory", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        AchieveTeamListRoot root = JSON.parseObject(json, AchieveTeamListRoot.class);
        srl.finishLoadMore(true);
        srl.setEnableLoadMore(root.getData().isHasNextPage());
        if (pageNumber == 1) {
            data.clear();
        }
        data.addAll(root.getData().getList());
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
