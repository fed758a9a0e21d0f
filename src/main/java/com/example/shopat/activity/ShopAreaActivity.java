/*
 * Lists the user's delivery addresses and lets the user add, edit, delete or, when opened with the
 * "b" extra true, pick one. getData posts the user id to the address endpoint, and flush either
 * refetches after a delete or replaces data with the parsed list. The page is an EventBus
 * subscriber from onCreate to onDestroy, so an Event_area_update string reloads the list. A picked
 * address is posted back as an Event_area EventMsg just before the page finishes.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.AddressRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.EventMsg;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：收货地址列表；b 为 true 时点选的地址经 EventBus 带回并关闭
 */
public class ShopAreaActivity extends BaseActivity {

    private SmartRefreshLayout srl;
    /**
     * The adapter renders this same list object, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<AddressRoot.DataBean> data = new ArrayList<>();
    private BaseQuickAdapter<AddressRoot.DataBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        EventBus.getDefault().register(this);
        setBtnBackEnable();
        setTitleTxt("收货地址");
        setTitleRightTxt("新增");
        findViewById(R.id.tv_right_text).setOnClickListener(this);
        // Final so the item click listener can read it; the default false leaves rows
        // unselectable.
        final boolean b = getIntent().getBooleanExtra("b", false);
        srl = findViewById(R.id.srl);
        // The address list arrives whole in one request, so only pull-to-refresh is enabled.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshLoadMoreListener(this);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<AddressRoot.DataBean, BaseViewHolder>(R.layout.item_area, data) {
            @Override
            protected void convert(BaseViewHolder helper, AddressRoot.DataBean item) {
                // Name and phone are joined by two spaces, and the address is province, city,
                // county and street concatenated with no separator; edit and delete taps go to
                // onItemChildClick.
                helper.setText(R.id.tv_name, item.getReceiver_name() + "  " + item.getReceiver_phone())
                        .setText(R.id.tv_address, item.getReceiver_province() + item.getReceiver_city() + item.getReceiver_county() + item.getReceiver_address())
                        .addOnClickListener(R.id.tv_edit)
                        .addOnClickListener(R.id.tv_delete);
            }
        };
        adapter.bindToRecyclerView(rl);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (b) {
                    // The chosen DataBean goes to whichever subscriber handles Event_area, and the
                    // page closes.
                    EventBus.getDefault().post(new EventMsg(Constant.Event_area, data.get(position)));
                    finish();
                }
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        HttpUtil.loadOk(this, Constant.Url_GetAddress, new JSONObject(map).toString(), this, "GetAddress", true);
    }

    @Override
    public void onClick(View v) {
        // The only plain click registered here is the 新增 title text, so any click opens the
        // address form with nothing to edit.
        SkipUtils.toAddAreaActivity(this, null);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_edit) {
            SkipUtils.toAddAreaActivity(this, data.get(position));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPreferencesUtils.getUserId(mContext));
            map.put("id", data.get(position).getId());
            HttpUtil.loadOk(this, Constant.Url_DelAddress, new JSONObject(map).toString(), this, "DelAddress", true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        // A delete reply is not parsed; the list is fetched again so that the removed row
        // disappears.
        if (tag.equals("DelAddress")) {
            getData();
            return;
        }
        srl.finishRefresh(true);
        data.clear();
        data.addAll(JSON.parseObject(json, AddressRoot.class).getData());
        // tv_empty shows only when the parsed list has no entries.
        findViewById(R.id.tv_empty).setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void event(String msg) {
        // Only the Event_area_update string triggers a reload; other strings posted on the bus are
        // ignored.
        if (msg.equals(Constant.Event_area_update)) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
