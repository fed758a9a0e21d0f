/*
 * Order confirmation screen. It builds one display line per item, either from a single product
 * passed as "bean" or from cart lines passed as listBean groups and/or a "result" JSON array, and
 * shows totals and the chosen address. The adapter reports message edits and insurance toggles
 * back into the lines. Submit sends messages and insurance flags in line order with either the
 * product fields or the cart ids, and the reply opens payment. Address changes arrive on EventBus
 * from the address screen.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyRlOrderGoodAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.AddressRoot;
import com.example.shopat.root.CartListRoot;
import com.example.shopat.root.GoodDetailRoot;
import com.example.shopat.root.OrderCreateListRoot;
import com.example.shopat.root.OrderOkRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.EventMsg;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.example.shopat.utils.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：确认订单：产品（bean）或购物车行（listBean）、收货地址、每行留言，提交后去支付
 */
public class OrderActivity extends BaseActivity implements MyRlOrderGoodAdapter.ItemTextChanged, MyRlOrderGoodAdapter.ItemClick {

    /**
     * Non-null only for a single-product order; onClick uses it to choose both the endpoint and
     * the request fields.
     */
    private GoodDetailRoot.DataBean.ProductListBean bean;
    private AddressRoot.DataBean aBean;
    /**
     * Filled in the same order as data for cart orders, so ids line up with the messages and
     * insurances sent.
     */
    private List<String> cartIds = new ArrayList<>();
    /**
     * The adapter's backing list; positions from adapter callbacks index straight into it.
     */
    private List<OrderCreateListRoot.DataBean.CartListBean> data = new ArrayList<>();
    private MyRlOrderGoodAdapter adapter;
    private TextView tvAddress;
    private String type, spikeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Paired with unregister in onDestroy, so address events stop once this screen is gone.
        EventBus.getDefault().register(this);
        setBtnBackEnable();
        setTitleTxt("订单页");
        Serializable b = getIntent().getSerializableExtra("bean");
        ArrayList<CartListRoot.DataBean> listBean = (ArrayList<CartListRoot.DataBean>) getIntent().getSerializableExtra("listBean");
        aBean = (AddressRoot.DataBean) getIntent().getSerializableExtra("aBean");
        type = getIntent().getStringExtra("type");
        spikeId = getIntent().getStringExtra("spikeId");
        // For cart orders these totals are shown as passed in; the product branch overwrites both.
        String totalNum = getIntent().getStringExtra("totalNum"), totalMoney = getIntent().getStringExtra("totalMoney");
        if (b instanceof GoodDetailRoot.DataBean.ProductListBean) {
            bean = (GoodDetailRoot.DataBean.ProductListBean) b;
            //团购（type 3）按团购价
            double price = "3".equals(type) ? bean.getPrice_group() : bean.getPrice();
            addLine(bean.getName(), bean.getSpec(), String.valueOf(bean.getBuyNum()), Tools.format(price), Tools.format(bean.getPostFee()), null);
            totalNum = String.valueOf(bean.getBuyNum());
            // Example: price 10, post fee 2 and buyNum 3 give (10 + 2) * 3 = 36 before formatting,
            // so the fee is charged once per unit.
            totalMoney = Tools.format((price + bean.getPostFee()) * bean.getBuyNum());
        } else {
            //购物车结算带来的是 cartIds 与所选行的 JSON（result），另一入口带 listBean
            List<CartListRoot.DataBean.CartListBean> lines = new ArrayList<>();
            // listBean groups are flattened first, then lines from result are appended, so both
            // inputs can feed one order.
            if (listBean != null) {
                for (CartListRoot.DataBean group : listBean) {
                    lines.addAll(group.getCartList());
                }
            }
            if (getIntent().hasExtra("result")) {
                lines.addAll(JSON.parseArray(getIntent().getStringExtra("result"), CartListRoot.DataBean.CartListBean.class));
            }
            for (CartListRoot.DataBean.CartListBean c : lines) {
                cartIds.add(c.getId());
                // Cart lines carry their image and a string price; the product line passes a null
                // image.
                addLine(c.getName(), c.getSpec(), c.getNum(), c.getPrice(), c.getPost_fee(), c.getImgUrl());
            }
        }
        ((TextView) findViewById(R.id.tv_total)).setText("共" + totalNum + "件  合计：¥" + totalMoney);
        tvAddress = findViewById(R.id.tv_address);
        tvAddress.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // Must run after tvAddress is assigned, or showAddress would dereference a null view.
        showAddress();
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyRlOrderGoodAdapter(mContext, this, this, 0, data);
        // bindToRecyclerView installs the adapter on the RecyclerView, which then renders the
        // lines built above.
        adapter.bindToRecyclerView(rl);
    }

    private void addLine(String name, String spec, String num, String price, String postFee, String img) {
        OrderCreateListRoot.DataBean.CartListBean line = new OrderCreateListRoot.DataBean.CartListBean();
        line.setName(name);
        line.setSpec(spec);
        line.setNum(num);
        line.setPrice(price);
        line.setPost_fee(postFee);
        //运费险保的是这一行的运费
        line.setPost_insurance(postFee);
        line.setImgurl(img);
        // Starts as an empty message, so untouched lines send "" rather than null.
        line.setMsg("");
        data.add(line);
    }

    private void showAddress() {
        tvAddress.setText(aBean == null ? "请选择收货地址" : aBean.getReceiver_name() + "  " + aBean.getReceiver_phone() + "\n"
                + aBean.getReceiver_province() + aBean.getReceiver_city() + aBean.getReceiver_county() + aBean.getReceiver_address());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_address) {
            // Opens address selection; the pick comes back as an EventMsg handled in event.
            SkipUtils.toShopAreaActivity(this, true);
            return;
        }
        // Guards aBean before its id is read below, so no request is sent without an address.
        if (aBean == null) {
            ToastUtils.showToast(mContext, "请选择收货地址");
            return;
        }
        // Object values let JSONObject write the lists as JSON arrays and numbers as numbers
        // instead of strings.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("addressId", aBean.getId());
        List<String> messages = new ArrayList<>();
        List<Integer> insurances = new ArrayList<>();
        // Messages and insurance flags form parallel arrays in data order, which for cart orders
        // matches cartIds.
        for (OrderCreateListRoot.DataBean.CartListBean line : data) {
            messages.add(line.getMsg());
            insurances.add(line.getIsSel());
        }
        map.put("messages", messages);
        map.put("insurances", insurances);
        if (bean != null) {
            map.put("productId", bean.getId());
            map.put("num", bean.getBuyNum());
            map.put("type", type);
            map.put("spikeId", spikeId);
        } else {
            map.put("cartIds", cartIds);
        }
        // The endpoint follows the same bean check that chose the fields above.
        HttpUtil.loadOk(this, bean != null ? Constant.Url_OrderOkProduct : Constant.Url_OrderOk, new JSONObject(map).toString(), this, "OrderOk", true);
    }

    @Override
    public void onItemTextChangedListener(int position1, int position2, String et, String tag) {
        // Negative positions are ignored, so a -1 from the adapter changes nothing.
        if (position1 >= 0) {
            data.get(position1).setMsg(et);
        }
    }

    @Override
    public void onItemClickListener(int position1, int position2, int isSel, String tag) {
        // Toggles the flag: an incoming isSel of 0 stores 1, and any other value stores 0. Only
        // that row is redrawn.
        data.get(position1).setIsSel(isSel == 0 ? 1 : 0);
        adapter.notifyItemChanged(position1);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        // Only OrderOk is requested here, so the reply is parsed as the new order, whose id and
        // total go to payment.
        OrderOkRoot.DataBean order = JSON.parseObject(json, OrderOkRoot.class).getData();
        SkipUtils.toPayActivity(this, order.getId(), order.getTotal());
        // finish drops this form, so pressing back from payment does not return to it.
        finish();
    }

    @Subscribe
    public void event(EventMsg em) {
        // Other flags are ignored; getFlag is expected to be non-null, since equals is called on
        // it.
        if (em.getFlag().equals(Constant.Event_area)) {
            // Replacing aBean and redrawing means the next submit sends this new address id.
            aBean = (AddressRoot.DataBean) em.getO();
            showAddress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
