/*
 * Searches shipping-point orders by order number. Tapping tv_search resets pageNumber to 1 and
 * calls getData, which posts the base paging parameters plus ss and orderSn. BaseListActivity
 * supplies data, srl, pageNumber, pageParams and showPage. flush reads hasNextPage and the list
 * from the data object and passes them to showPage. Tapping an order opens its detail.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyMiddleOutOrderAdapter;
import com.example.shopat.base.BaseListActivity;
import com.example.shopat.root.MiddleCollectListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：发货点搜索
 */
public class MiddleSearchOutActivity extends BaseListActivity<MiddleCollectListRoot.DataBean.ListBean.OrderListBean>
        implements MyMiddleOutOrderAdapter.ItemClick {

    private EditText etSearch;
    /**
     * Read from the intent extra "ss" and sent unchanged with every search request.
     */
    private String ss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle_search_out);
        setBtnBackEnable();
        setTitleTxt("发货点搜索");
        etSearch = findViewById(R.id.et_search);
        ss = getIntent().getStringExtra("ss");
        findViewById(R.id.tv_search).setOnClickListener(this);
        setList(new MyMiddleOutOrderAdapter(mContext, this, data));
        // Pull-to-refresh is off, so a new search starts only from the tv_search button.
        srl.setEnableRefresh(false);
    }

    @Override
    protected void getData() {
        // Empty input stops the request with a toast. The text is not trimmed here, so spaces
        // alone pass this check and are sent as orderSn.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入订单号");
            return;
        }
        Map<String, String> map = pageParams("10");
        map.put("ss", ss);
        map.put("orderSn", etSearch.getText().toString());
        HttpUtil.loadOk(this, Constant.Url_GetCollectOutOrder, new JSONObject(map).toString(), this, "GetCollectOutOrder", true);
    }

    @Override
    public void onClick(View view) {
        // Resetting pageNumber before getData makes every tap a fresh first-page search, not a
        // request for the next page.
        pageNumber = 1;
        getData();
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        // The response is read field by field because the items under data.list are parsed here as
        // OrderListBean order entries. MineExamineOutActivity reads the same root type with
        // ListBean items.
        com.alibaba.fastjson.JSONObject d = JSON.parseObject(json).getJSONObject("data");
        showPage(d.getBooleanValue("hasNextPage"), JSON.parseArray(d.getString("list"), MiddleCollectListRoot.DataBean.ListBean.OrderListBean.class));
    }

    @Override
    public void onItemClickListener(int position, MiddleCollectListRoot.DataBean.ListBean.OrderListBean bean, String status) {
        // status is not used; the detail screen receives only the order id and its table name.
        SkipUtils.toMiddleDetailActivity(this, bean.getId(), bean.getTableName());
    }
}
