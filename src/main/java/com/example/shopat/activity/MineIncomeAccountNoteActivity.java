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
import com.example.shopat.root.IncomeAccountListRoot;
import com.example.shopat.root.SumRoot;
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
 * 描述：提现须知
 */
public class MineIncomeAccountNoteActivity extends BaseActivity {

    private TextView tvHead;
    private TextView tvEmpty;
    private SmartRefreshLayout srl;
    private BaseQuickAdapter<IncomeAccountListRoot.DataBean.ListBean, BaseViewHolder> adapter;
    private ArrayList<IncomeAccountListRoot.DataBean.ListBean> data = new ArrayList<>();
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_achieve);
        setBtnBackEnable();
        setTitleTxt("提现须知");
        tvHead = findViewById(R.id.tv_head);
        tvEmpty = findViewById(R.id.tv_empty);
        srl = findViewById(R.id.srl);
        srl.setEnableRefresh(false);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<IncomeAccountListRoot.DataBean.ListBean, BaseViewHolder>(R.layout.item_home_txt, data) {
            @Override
            protected void convert(BaseViewHolder helper, IncomeAccountListRoot.DataBean.ListBean item) {
                helper.setText(R.id.tv_title, "提现 " + item.getMoney() + " 元（" + (item.getState() == 0 ? "审核中" : "已到账") + "）")
                        .setText(R.id.tv_content, item.getTime());
            }
        };
        adapter.bindToRecyclerView(rl);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SkipUtils.toMineIncomeAccountDetailActivity(MineIncomeAccountNoteActivity.this, data.get(position));
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                getList();
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        HttpUtil.loadOk(this, Constant.Url_GetAccountNoteDate, new JSONObject(map).toString(), this, "GetAccountNoteDate", false);
        getList();
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "20");
        HttpUtil.loadOk(this, Constant.Url_GetAccountNoteList, new JSONObject(map).toString(), this, "GetAccountNoteList", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        switch (tag) {
            case "GetAccountNoteDate":
                SumRoot.DataBean d = JSON.parseObject(json, SumRoot.class).getData();
                tvHead.setText("每次提现经审核后到账。已提现 " + d.getMoney() + " 元，共 " + d.getNum() + " 笔");
                break;
            case "GetAccountNoteList":
                IncomeAccountListRoot root = JSON.parseObject(json, IncomeAccountListRoot.class);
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
