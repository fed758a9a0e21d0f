/*
 * Shows a paged list of the stored user's team entries from the Url_GetDirectly endpoint,
 * refreshed from page 1 or extended page by page. onCreateView calls init to bind the views,
 * listeners and adapter, then initData sends the first request tagged "GetDirectly". flush picks
 * that tag out, parses a MineTeamDirectlyRoot and merges its rows into data. pageNumber ties the
 * refresh and load-more listeners to the request and to the merge rule in flush.
 */
package com.example.shopat.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.adapter.MyMineTeamDirectlyAdapter;
import com.example.shopat.base.BaseFragment;
import com.example.shopat.root.MineTeamDirectlyRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MineTeamDirectlyFragment extends BaseFragment {
    /**
     * Current page. It starts at 1, a refresh sets it back to 1 and each load-more raises it by
     * one before fetching.
     */
    private int pageNumber = 1;
    private SmartRefreshLayout srlList;
    private RecyclerView rlList;
    private TextView tvListNull;
    private int curPosition;
    private ArrayList<MineTeamDirectlyRoot.DataBean.ListBean> data;
    private MineTeamDirectlyRoot listRoot;
    private MyMineTeamDirectlyAdapter adapter;

    public static MineTeamDirectlyFragment newInstance() {
        Bundle args = new Bundle();

        MineTeamDirectlyFragment fragment = new MineTeamDirectlyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_middle_collect, container, false);
        // The view setup in init must happen before initData, since the reply handled in flush
        // writes to the list and views created there.
        init(view);
        initData();
        return view;

    }


    private void init(View view) {
        srlList = view.findViewById(R.id.srl_collect_list);
        rlList = view.findViewById(R.id.rl_collect_list);
        tvListNull = view.findViewById(R.id.tv_collect_list_null);
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes flush clear data before adding the reply, so a refresh
                // replaces the list instead of duplicating it.
                pageNumber = 1;
                initData();
            }
        });
        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // From page 3, a load-more requests page 4, and flush appends its rows to the
                // existing ones.
                pageNumber++;
                initData();
            }
        });

        data = new ArrayList<>();
        rlList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyMineTeamDirectlyAdapter(mContext, data);
        adapter.bindToRecyclerView(rlList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, kept in the row order the adapter displays. The entry's
                // id opens the detail screen.
                SkipUtils.toMineTeamDetailActivity(getActivity(),data.get(position).getId());
            }
        });


    }

    private void initData(){
        HashMap<String, String> params = new HashMap<>();
        String userId = SharedPreferencesUtils.getUserId(mContext);
        params.put("userId", userId);
        // The page number is captured at send time, together with a fixed pageSize of "10".
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", "10");
        JSONObject jsonObject = new JSONObject(params);
        String s = jsonObject.toString();
        // The "GetDirectly" tag is the value flush switches on to recognise this reply.
        HttpUtil.loadOk(getActivity(), Constant.Url_GetDirectly, s, this, "GetDirectly",true);
    }


    @Override
    public void flush(String result, String flag) {
        super.flush(result, flag);
        switch (flag) {
            case "GetDirectly":
                // Finishing both indicators covers a reply to either a refresh or a load-more.
                srlList.finishLoadMore(true);
                srlList.finishRefresh(true);
                listRoot=JSON.parseObject(result,MineTeamDirectlyRoot.class);
                // Further load-more is allowed only while hasNextPage is true.
                srlList.setEnableLoadMore(listRoot.getData().isHasNextPage());
                // Only page 1 clears the list. Every other page appends.
                if (pageNumber == 1) {
                    data.clear();
                }
                data.addAll(listRoot.getData().getList());
                adapter.notifyDataSetChanged();
                // The empty-state view appears only when the merged list has no rows.
                tvListNull.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
