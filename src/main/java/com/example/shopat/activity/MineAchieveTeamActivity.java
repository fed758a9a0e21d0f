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
import com.example.shopat.root.MineRoot;
import com.example.shopat.root.TeamDateRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：团队业绩（按成员）
 */
public class MineAchieveTeamActivity extends BaseActivity {

    private TextView tvHead;
    private TextView tvEmpty;
    private SmartRefreshLayout srl;
    private BaseQuickAdapter<AchieveTeamListRoot.DataBean.ListBean, BaseViewHolder> adapter;
    private ArrayList<AchieveTeamListRoot.DataBean.ListBean> data = new ArrayList<>();
    private MineRoot.DataBean bean;
    private float team;
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_achieve);
        setBtnBackEnable();
        setTitleTxt("团队业绩");
        bean = (MineRoot.DataBean) getIntent().getSerializableExtra("bean");
        team = getIntent().getFloatExtra("team", 0f);
        tvHead = findViewById(R.id.tv_head);
        tvEmpty = findViewById(R.id.tv_empty);
        srl = findViewById(R.id.srl);
        srl.setEnableRefresh(false);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<AchieveTeamListRoot.DataBean.ListBean, BaseViewHolder>(R.layout.item_home_txt, data) {
            @Override
            protected void convert(BaseViewHolder helper, AchieveTeamListRoot.DataBean.ListBean item) {
                helper.setText(R.id.tv_title, item.getName())
                        .setText(R.id.tv_content, "业绩:" + item.getMoney() + "  订单数:" + item.getNum());
            }
        };
        adapter.bindToRecyclerView(rl);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SkipUtils.toMineAchieveTeamDetailActivity(MineAchieveTeamActivity.this, data.get(position));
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
        HttpUtil.loadOk(this, Constant.Url_GetTeamDate, new JSONObject(map).toString(), this, "GetTeamDate", false);
        getList();
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "20");
        HttpUtil.loadOk(this, Constant.Url_GetTeamList, new JSONObject(map).toString(), this, "GetTeamList", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        switch (tag) {
            case "GetTeamDate":
                TeamDateRoot.DataBean d = JSON.parseObject(json, TeamDateRoot.class).getData();
                tvHead.setText(bean.getName() + "  团队业绩：" + Tools.format(team) + "\n" + d.getRegister() + " 至 " + d.getTomorrow()
                        + "\n今天(" + d.getTodayMoney() + ")  近一周(" + d.getWeekMoney() + ")  本月(" + d.getMonthMoney() + ")");
                break;
            case "GetTeamList":
                AchieveTeamListRoot root = JSON.parseObject(json, AchieveTeamListRoot.class);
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
