/*
 * Shows articles of one category in a two-column staggered grid with pull-to-refresh and paging.
 * The category comes from the arguments and is sent with each request. getListData posts the
 * query, and flush replaces or extends articleList depending on pageNum. An EventBus event reloads
 * the list only for the instance whose category is "-1".
 */
package com.example.shopat.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseFragment;
import com.example.shopat.root.HomeArticleListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 按分类显示的文章列表
 */
public class RlFragment extends BaseFragment {

    /**
     * Cached so init runs once; later onCreateView calls reuse this view.
     */
    private View view;
    private RecyclerView rl;
    private SmartRefreshLayout srlList;
    private TextView tvEmpty;

    private String category;
    private ArrayList<HashMap<String, String>> data;
    /**
     * The list the grid adapter is built on; flush changes it in place and notifies the adapter.
     */
    private List<HomeArticleListRoot.DataBean.ListBean> articleList;
    private HomeArticleListRoot homeArticle;

    private int pageNum = 1;
    private boolean loadMore = true;
    private boolean isTip = false;


    public static RlFragment newInstance(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        RlFragment fragment = new RlFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_rl, container, false);
            init(view);
        }
        // Registration happens on every onCreateView and is undone in onDestroyView, so each
        // created view pairs with one unregister.
        EventBus.getDefault().register(this);
        // Every view creation, even one reusing the cached view, starts again at page 1 and
        // reloads.
        pageNum = 1;
        getListData();

        return view;
    }

    private void init(View view) {
        // Sent as "categoryId"; the value "-1" is the one event() reacts to.
        category = getArguments().getString("category");
        srlList = view.findViewById(R.id.srl_list);
        rl = view.findViewById(R.id.rl);
        tvEmpty = view.findViewById(R.id.tv_empty);
        // Two columns, laid out vertically.
        StaggeredGridLayoutManager sgm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rl.setLayoutManager(sgm);
        rl.setFocusable(false);

        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getListData();
            }
        });

        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getListData();
            }
        });



        data = new ArrayList<>();
        articleList = new ArrayList<>();
        rl.setAdapter(new BaseQuickAdapter<HomeArticleListRoot.DataBean.ListBean, BaseViewHolder>(R.layout.item_home_txt, articleList) {
            @Override
            protected void convert(BaseViewHolder helper, HomeArticleListRoot.DataBean.ListBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
            }
        });

    }

    private void getListData() {
        HashMap<String, String> map = new HashMap<>();
        // When no user id is stored, "-1" is sent in its place.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId(mContext))){
            map.put("userId", "-1");
        }else {
            map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        }
        map.put("categoryId", category);
        map.put("pageNum", String.valueOf(pageNum));
        // Pages of ten articles; e.g. pageNum 3 asks for items 21 to 30.
        map.put("pageSize", "10");

        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(getActivity(), "https://app.example/api/blog/searchByCategory", json, this, "HomeList",false);

    }

    @Override
    public void flush(String json, String flag) {
        super.flush(json, flag);
        switch (flag) {
            case "HomeList":
                srlList.finishRefresh(true);
                srlList.finishLoadMore(true);

                // Load-more stays enabled only while the server reports a next page.
                homeArticle = JSON.parseObject(json, HomeArticleListRoot.class);
                srlList.setEnableLoadMore(homeArticle.getData().isHasNextPage()); // 有下一页时才允许加载更多
                List<HomeArticleListRoot.DataBean.ListBean> list = homeArticle.getData().getList();
                if (pageNum == 1) {
                    articleList.clear();
                }
                // A null list adds nothing. On page 1 the list is still cleared, so the empty text
                // then shows.
                if (list != null) {
                    articleList.addAll(list);
                }
                rl.getAdapter().notifyDataSetChanged();
                tvEmpty.setVisibility(articleList.isEmpty() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The body is empty and does not call super, so nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the instance created with category "-1" reloads; it restarts at page 1 so flush
     * replaces its rows.
     */
    @Subscribe
    public void event(String flag) {
        switch (flag) {
            case Constant.Event_article_focus:
                Log.e("event", "刷新关注列表数据--------------");
                if (category.equals("-1")) {
                    pageNum = 1;
                    category = "-1";
                    getListData();
                }
                break;

        }
    }



}
