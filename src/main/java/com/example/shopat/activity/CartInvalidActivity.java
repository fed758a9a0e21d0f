/*
 * Lists the user's invalid cart items and lets each one be deleted. The server returns the items
 * in groups, which flush flattens into one list shared with the adapter. A delete reply triggers a
 * fresh fetch rather than removing the row locally, so the screen always shows the server's
 * current list. Both requests go through load, which sends the user id and, for a delete, the item
 * id.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyCartInvalidGoodAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.CartListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：失效商品
 */
public class CartInvalidActivity extends BaseActivity implements MyCartInvalidGoodAdapter.ItemClick {

    /**
     * Owned here and handed to the adapter, so it is cleared and refilled in place instead of
     * being replaced.
     */
    private List<CartListRoot.DataBean.CartListBean> data = new ArrayList<>();
    private MyCartInvalidGoodAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_invalid);
        setBtnBackEnable();
        setTitleTxt("失效页");
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCartInvalidGoodAdapter(this, this, data, 0);
        adapter.bindToRecyclerView(rl);
        load(Constant.Url_GetCartInvalidList, "CartInvalid", null);
    }

    /**
     * id is null for the list request and the cart item id for a delete.
     */
    private void load(String url, String tag, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        if (id != null) {
            map.put("id", id);
        }
        HttpUtil.loadOk(this, url, new JSONObject(map).toString(), this, tag, false);
    }

    @Override
    public void onItemClickListener(int adapterPosition, int position, CartListRoot.DataBean.CartListBean item, String type) {
        // Every click type from the adapter is treated as a delete of that item.
        load(Constant.Url_DelCart, "DelCart", item.getId());
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        switch (tag) {
            case "CartInvalid":
                data.clear();
                // Each group's cartList is appended in order, e.g. groups of 2 and 3 items give 5
                // rows.
                for (CartListRoot.DataBean bean : JSON.parseObject(json, CartListRoot.class).getData()) {
                    data.addAll(bean.getCartList());
                }
                adapter.notifyDataSetChanged();
                break;
            case "DelCart":
                load(Constant.Url_GetCartInvalidList, "CartInvalid", null);
                break;
        }
    }
}
