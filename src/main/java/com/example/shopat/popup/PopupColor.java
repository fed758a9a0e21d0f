/*
 * A bottom popup for picking one value per spec and a quantity for a product. The constructor
 * parses the current spec string into sel, draws the rows and requests the goods' product list,
 * which flush stores in products. Tapping a value calls select. It rebuilds the spec string,
 * switches to the product whose spec matches, then redraws through show. The OK button is handled
 * by the activity, which reads the result back through getGoodsProductBean and getNum.
 */
package com.example.shopat.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.root.GoodDetailRoot;
import com.example.shopat.root.SpecRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.ToastUtils;
import com.example.shopat.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述：商品详情--规格、数量选择弹窗。
 * 每个规格选一个值，拼成与商品 productList 中 spec 相同的“规格名:规格值*规格名:规格值”，选中 spec 相同的产品；
 * 数量在 1 与库存之间加减。确定按钮 tv_pop_color_ok 交给页面的点击监听，页面再取 getGoodsProductBean()、getNum()。
 */
public class PopupColor implements View.OnClickListener, HttpUtil.CallBack {

    private Activity activity;
    private List<SpecRoot> spec;
    /**
     * Same order and length as spec; sel[i] holds the value name only, without the "name:" prefix.
     */
    private String[] sel;  // 每个规格当前选中的值
    /**
     * Empty until flush receives the product list. Until then every select finds no match, reverts
     * and shows the toast.
     */
    private List<GoodDetailRoot.DataBean.ProductListBean> products = new ArrayList<>();
    /**
     * The product the current selection resolves to; its stock bounds num and its price is
     * displayed.
     */
    private GoodDetailRoot.DataBean.ProductListBean product;
    /**
     * Kept between 1 and the current product's stock whenever that stock is at least 1.
     */
    private int num = 1;
    private LinearLayout llSpec;
    private TextView tvPrice, tvNum;
    private PopupWindow w;

    /**
     * @param parentLayout 弹窗所在页面的布局，弹窗显示在该页面的窗口底部
     * @param curSpec      当前规格，与 spec 同序的“规格名:规格值”，以 * 相连
     * @param bean         当前选中的产品
     * @param goodsId      商品 id，用来取该商品的产品列表
     * @param spikeId      秒杀 id（无秒杀为 "1"），弹窗不用
     */
    public PopupColor(Activity activity, int parentLayout, String curSpec, List<SpecRoot> spec,
                      GoodDetailRoot.DataBean.ProductListBean bean, String goodsId, String spikeId) {
        this.activity = activity;
        this.spec = spec;
        this.product = bean;
        sel = new String[spec.size()];
        // curSpec must list the specs in spec's order with at least spec.size() items, or the
        // indexing below throws.
        String[] items = curSpec.split("\\*");
        for (int i = 0; i < sel.length; i++) {
            // Strips "name:" from each item. For example, spec name "Color" and item "Color:Red"
            // give substring(6), which is "Red".
            sel[i] = items[i].substring(spec.get(i).getSpec_name().length() + 1);
        }

        View v = LayoutInflater.from(activity).inflate(R.layout.popup_color, null);
        llSpec = v.findViewById(R.id.ll_pop_color_spec);
        tvPrice = v.findViewById(R.id.tv_pop_color_price);
        tvNum = v.findViewById(R.id.tv_pop_color_num);
        v.findViewById(R.id.tv_pop_color_jian).setOnClickListener(this);
        v.findViewById(R.id.tv_pop_color_jia).setOnClickListener(this);
        // The activity must implement View.OnClickListener, or this cast throws
        // ClassCastException.
        v.findViewById(R.id.tv_pop_color_ok).setOnClickListener((View.OnClickListener) activity);
        w = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        w.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // show runs before the request returns and uses only the product passed in; the window
        // appears only when onStart is called.
        show();

        // 取商品的产品列表，选规格时从中找对应产品
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(activity));
        map.put("goodsId", goodsId);
        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(activity, Constant.Url_GetGoodDetail, json, this, "GetGoodDetail", false);
    }

    public PopupWindow onStart() {
        w.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return w;
    }

    public GoodDetailRoot.DataBean.ProductListBean getGoodsProductBean() {
        return product;
    }

    public int getNum() {
        return num;
    }

    /**
     * 显示规格（选中的值标红）、价格库存和数量
     */
    private void show() {
        // Rebuilds every spec row from scratch on each call, so new click listeners replace the
        // old ones.
        llSpec.removeAllViews();
        for (int i = 0; i < spec.size(); i++) {
            TextView tvName = new TextView(activity);
            tvName.setText(spec.get(i).getSpec_name());
            tvName.setPadding(0, 16, 0, 8);
            llSpec.addView(tvName);
            LinearLayout ll = new LinearLayout(activity);
            for (SpecRoot.SpecValuesBean value : spec.get(i).getSpec_values()) {
                // index and name are captured per value so the listener selects that exact value.
                final int index = i;
                final String name = value.getSpec_value_name();
                // A value is highlighted when it equals the stored selection for its spec.
                boolean b = name.equals(sel[i]);
                TextView tv = new TextView(activity);
                tv.setText(name);
                tv.setPadding(24, 8, 24, 8);
                tv.setBackgroundColor(activity.getResources().getColor(b ? R.color.red : R.color.grey_f6));
                tv.setTextColor(b ? Color.WHITE : Color.BLACK);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        select(index, name);
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = 16;
                ll.addView(tv, lp);
            }
            llSpec.addView(ll);
        }
        tvPrice.setText("￥" + Tools.format(product.getPrice()) + "  库存:" + product.getStock());
        tvNum.setText(String.valueOf(num));
    }

    /**
     * 第 index 个规格选 name，选中规格相同的产品；没有这样的产品时保持原选择
     */
    private void select(int index, String name) {
        // Saved so the choice can be rolled back when no product has the combined spec.
        String old = sel[index];
        sel[index] = name;
        // Rebuilds the product spec format. For example, sel {"Red","L"} under specs Color and
        // Size gives "Color:Red*Size:L", with no "*" after the last pair.
        String curSpec = "";
        for (int i = 0; i < sel.length; i++) {
            curSpec += spec.get(i).getSpec_name() + ":" + sel[i];
            if (i != sel.length - 1) {
                curSpec += "*";
            }
        }
        for (GoodDetailRoot.DataBean.ProductListBean p : products) {
            if (curSpec.equals(p.getSpec())) {
                product = p;
                // Clamps the quantity to the new stock. num 5 with stock 3 becomes 3, and stock 0
                // gives max(1, 0) = 1.
                num = Math.max(1, Math.min(num, p.getStock()));
                show();
                return;
            }
        }
        // No product matches, so the choice reverts; the rows were not redrawn and still show the
        // old selection.
        sel[index] = old;
        ToastUtils.showToast(activity, "该规格暂无商品");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pop_color_jian:
                // Minus stops at 1.
                if (num > 1) {
                    num--;
                }
                break;
            case R.id.tv_pop_color_jia:
                // Plus stops at the current product's stock; with stock 0 or 1 the quantity never
                // rises.
                if (num < product.getStock()) {
                    num++;
                }
                break;
        }
        // Rewrites the number on every click, even when it did not change.
        tvNum.setText(String.valueOf(num));
    }

    @Override
    public void flush(String json, String tag) {
        // Replaces the whole list on each reply and leaves product unchanged; the tag is not
        // checked.
        products = JSON.parseObject(json, GoodDetailRoot.class).getData().getProductList();
    }
}
