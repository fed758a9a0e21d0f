package com.example.shopat.activity;

import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：提现须知（表头 + 分页列表，业绩与历史页面继承它）
 */
public class MineIncomeAccountNoteActivity extends BaseActivity {

    protected String title = "提现须知";
    protected int layout = R.layout.activity_mine_achieve;
    protected String dateUrl = Constant.Url_GetAccountNoteDate;
    protected String dateTag = "GetAccountNoteDate";
    protected String listUrl = Constant.Url_GetAccountNoteList;
    protected String listTag = "GetAccountNoteList";
    protected Class<?> itemClass = IncomeAccountListRoot.DataBean.ListBean.class;
    protected TextView tvHead;
    private TextView tvEmpty;
    private SmartRefreshLayout srl;
    private BaseQuickAdapter<Object, BaseViewHolder> adapter;
    private ArrayList<Object> data = new ArrayList<>();
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        setBtnBackEnable();
        setTitleTxt(title);
        tvHead = findViewById(R.id.tv_head);
        tvEmpty = findViewById(R.id.tv_empty);
        srl = findViewById(R.id.srl);
        srl.setEnableRefresh(false);
        srl.setOnLoadMoreListener(this);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_home_txt, data) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                setItem(helper, item);
            }
        };
        adapter.bindToRecyclerView(rl);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toDetail(data.get(position));
            }
        });
        if (dateUrl != null) {
            HttpUtil.loadOk(this, dateUrl, new JSONObject(params()).toString(), this, dateTag, false);
        }
        getList();
    }

    protected Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        return map;
    }

    private void getList() {
        Map<String, String> map = params();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "20");
        HttpUtil.loadOk(this, listUrl, new JSONObject(map).toString(), this, listTag, true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        getList();
    }

    protected void showHead(String json) {
        SumRoot.DataBean d = JSON.parseObject(json, SumRoot.class).getData();
        tvHead.setText("每次提现经审核后到账。已提现 " + d.getMoney() + " 元，共 " + d.getNum() + " 笔");
    }

    protected void setItem(BaseViewHolder helper, Object o) {
        IncomeAccountListRoot.DataBean.ListBean item = (IncomeAccountListRoot.DataBean.ListBean) o;
        helper.setText(R.id.tv_title, "提现 " + item.getMoney() + " 元（" + (item.getState() == 0 ? "审核中" : "已到账") + "）")
                .setText(R.id.tv_content, item.getTime());
    }

    protected void toDetail(Object item) {
        SkipUtils.toMineIncomeAccountDetailActivity(this, (IncomeAccountListRoot.DataBean.ListBean) item);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        if (tag.equals(dateTag)) {
            showHead(json);
            return;
        }
        com.alibaba.fastjson.JSONObject d = JSON.parseObject(json).getJSONObject("data");
        srl.finishLoadMore(true);
        srl.setEnableLoadMore(d.getBooleanValue("hasNextPage"));
        if (pageNumber == 1) {
            data.clear();
        }
        data.addAll(d.getJSONArray("list").toJavaList(itemClass));
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
