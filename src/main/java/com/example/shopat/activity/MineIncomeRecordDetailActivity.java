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
import com.example.shopat.root.IncomeFrozenMineListRoot;
import com.example.shopat.root.IncomeRecordListRoot;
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
 * 描述：收益明细详情
 */
public class MineIncomeRecordDetailActivity extends BaseActivity {

    private TextView tvEmpty;
    private SmartRefreshLayout srl;
    private BaseQuickAdapter<IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean, BaseViewHolder> adapter;
    private ArrayList<IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean> data = new ArrayList<>();
    private String searchTime;
    private String toUser;
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_achieve);
        setBtnBackEnable();
        setTitleTxt("收益明细详情");
        searchTime = getIntent().getStringExtra("searchTime");
        toUser = getIntent().getStringExtra("toUser");
        IncomeRecordListRoot.DataBean.ListBean bean = (IncomeRecordListRoot.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_head)).setText(bean.getName() + "  " + searchTime);
        tvEmpty = findViewById(R.id.tv_empty);
        srl = findViewById(R.id.srl);
        srl.setEnableRefresh(false);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean, BaseViewHolder>(R.layout.item_home_txt, data) {
            @Override
            protected void convert(BaseViewHolder helper, IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean item) {
                helper.setText(R.id.tv_title, item.getName() + " x" + item.getTotal() + "  佣金:" + item.getCom_price())
                        .setText(R.id.tv_content, item.getUpdate_at());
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
        getList();
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("searchTime", searchTime);
        map.put("toUser", toUser);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "20");
        HttpUtil.loadOk(this, Constant.Url_GetIncomeRecordDetail, new JSONObject(map).toString(), this, "GetIncomeRecordDetail", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        IncomeFrozenMineListRoot root = JSON.parseObject(json, IncomeFrozenMineListRoot.class);
        srl.finishLoadMore(true);
        srl.setEnableLoadMore(root.getData().isHasNextPage());
        if (pageNumber == 1) {
            data.clear();
        }
        for (IncomeFrozenMineListRoot.DataBean.ListBean order : root.getData().getList()) {
            data.addAll(order.getUserComList());
        }
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
