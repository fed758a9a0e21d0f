/*
 * Lists the user's after-sales and refund orders in a single pull-to-refresh page inside a
 * ViewPager, loaded ten at a time. init builds the page view and its list manager; initData
 * attaches the adapter and pager and requests the first page. Paging state lives in pageNumber1
 * and isClear1, which onRefresh, onLoadMore and flush update together. The adapter reports row
 * button taps to onItemClickListener. These taps either open customer service or fetch one order's
 * refund details, which flush copies to the clipboard or shares to WeChat depending on the type
 * field set just before the request.
 */
package com.example.shopat.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyRlOrderRefundAdapter;
import com.example.shopat.adapter.MyRlOrderRefundMonthAdapter;
import com.example.shopat.adapter.MyTitleAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.OrderListRoot;
import com.example.shopat.root.OrderRefundMsgRoot;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 售后/退货
 */
public class OrderRefundListActivity extends BaseActivity implements MyRlOrderRefundAdapter.ItemClick {

    private ViewPager vp;
    private MyTitleAdapter adapter;
    private ArrayList<String> titles;
    private ArrayList<View> list;
    private RecyclerView rl1;
    private SmartRefreshLayout srl1;
    private View v1;
    private TextView tv_empty1;
    private ArrayList<SmartRefreshLayout> srls;
    /**
     * Index of the visible pager page; never assigned, so it stays 0, the only page.
     */
    private int pos;
    /**
     * Next page to request, starting at 1.
     */
    private int pageNumber1 = 1;
    /**
     * Chooses what flush does with refund details: 0 copies them, 1 shares them. It is read when
     * the response arrives, so a later tap before then changes the outcome.
     */
    private int type =0;
    private MyRlOrderRefundMonthAdapter adapter1;
    private ArrayList<OrderListRoot.DataBean.DataListBean> data1;
    /**
     * When true, the next list response replaces data1 instead of appending. It is false on the
     * first load, which appends to the empty list, and set to false by onLoadMore.
     */
    private boolean isClear1;
    private ClipboardManager myClipboard;
    private ClipData myClip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_list);
        srls = new ArrayList<>();
        init();
        initData();
    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("售后/退货");
        // The clipboard service is obtained once here and reused by flush for every copy.
        myClipboard= (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);


        vp = findViewById(R.id.vp);

        // The page is inflated by hand, without a parent, because the pager adapter receives
        // ready-made views through list.
        v1 = View.inflate(mContext, R.layout.item_vp_fire_msg, null);
        srl1 = v1.findViewById(R.id.srl);
        rl1 = v1.findViewById(R.id.rl);
        tv_empty1 = v1.findViewById(R.id.tv_empty);


        // The refresh layouts are kept in a list indexed like the pager pages, so srls.get(pos)
        // resolves the current page's layout.
        srls.add(srl1);

        tv_empty1.setText("您暂无相关类型订单");

        LinearLayoutManager lm1 = new LinearLayoutManager(mContext);
        lm1.setOrientation(LinearLayoutManager.VERTICAL);
        rl1.setLayoutManager(lm1);

    }

    private void initData() {
        data1 = new ArrayList<>();

        // Both this activity and data1 are passed in. Row button taps come back through ItemClick,
        // and the adapter works on the same list that flush fills.
        adapter1 = new MyRlOrderRefundMonthAdapter(this, this, data1);
        // A loading view stands in while the first request is pending; flush turns the adapter's
        // empty view off once data arrives.
        adapter1.setEmptyView(View.inflate(mContext, R.layout.item_loading, null));
        adapter1.bindToRecyclerView(rl1);
        adapter1.setOnItemChildClickListener(this);

        list = new ArrayList<>();
        list.add(v1);

        titles = new ArrayList<>();
        titles.add("退货/退款");

        adapter = new MyTitleAdapter(list, titles);
        vp.setAdapter(adapter);
        // The page and its refresh layout must exist before this; pos is 0 here.
        vp.setCurrentItem(pos);





        setSmartRefreshLayout(srls.get(pos), "1");
        srl1.setOnRefreshLoadMoreListener(this);

        // The first request goes out with isClear1 still false, so the result is appended.
        getData("5", pageNumber1);

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Sends userId, the given status as type, a fixed page size of 10 and the page number. The
     * response comes back to flush under "OrderRefundList".
     */
    private void getData(String status, int pageNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId(mContext));
        params.put("type", status);
        params.put("pageSize", "10");
        params.put("pageNumber", String.valueOf(pageNumber));
        JSONObject jsonObject = new JSONObject(params);
        String json = jsonObject.toString();
        HttpUtil.loadOk(this, "https://mall.example/api/order/getOrderList", json, this, "OrderRefundList", false);
    }

    /**
     * Requests one order's details by table name and id; flush formats the reply under
     * "OrderRefundMsg".
     */
    private void getRefundData(String tableName, String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId(mContext));
        params.put("orderId", orderId);
        params.put("tableName", tableName);
        JSONObject jsonObject = new JSONObject(params);
        String json = jsonObject.toString();
        HttpUtil.loadOk(this, "https://mall.example/api/order/orderInformation", json, this, "OrderRefundMsg", false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets paging to page 1 without touching isClear1. That flag is true after any
        // completed load, so the result replaces the list.
        pageNumber1 = 1;
        getData("5", pageNumber1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more appends: with pages 1 and 2 loaded, pageNumber1 becomes 3 and the rows of page
        // 3 are added after the existing ones.
        isClear1 = false;
        pageNumber1++;
        getData("5", pageNumber1);

    }

    @Override
    public void flush(String json, String flag) {
        super.flush(json, flag);
        OrderListRoot oRoot = JSON.parseObject(json, OrderListRoot.class);
        switch (flag) {
            case "OrderRefundList":
                // Load-more stays enabled only while the server reports a next page, which stops
                // further onLoadMore calls after the last page.
                srl1.setEnableLoadMore(oRoot.getData().isHasNextPage());
                if (isClear1) {
                    data1.clear();
                }
                data1.addAll(oRoot.getData().getDataList());
                adapter1.isUseEmpty(false);  //已加载完，空列表由 tv_empty1 提示
                adapter1.notifyDataSetChanged();
                // Set back to true after every load, so a later refresh replaces the list, while
                // onLoadMore clears it again before appending.
                isClear1 = true;
                // The empty text is shown only when the list holds no rows after the update.
                tv_empty1.setVisibility(data1.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case "OrderRefundMsg":
                OrderRefundMsgRoot refundMsgRoot = JSON.parseObject(json, OrderRefundMsgRoot.class);
                // Builds a labelled, line-separated text from the detail fields. The last two
                // labels are left without values.
                String refund = "★反馈人："+refundMsgRoot.getData().getName()+"\n★商品名称："+refundMsgRoot.getData().getGoodsName()+"\n★商品数量："+refundMsgRoot.getData().getTotal()+
                        "\n★订单号："+refundMsgRoot.getData().getOrder_sn()+"\n★收件单号："+refundMsgRoot.getData().getExpressId()+"\n★订单下单时间："+refundMsgRoot.getData().getCreate_at()+
                        "\n★订单下单信息："+refundMsgRoot.getData().getOrderInformation()+"\n★售后原因："+refundMsgRoot.getData().getReason()+"\n★售后类型："+refundMsgRoot.getData().getCustomerType()+
                        "\n★退回快递单号："+refundMsgRoot.getData().getExpress_code()+"\n★我的处理方案：\n★退回快递费：";
                // The type recorded at tap time picks the action: 0 puts the text on the clipboard
                // as plain text and toasts, anything else shares it.
                if(type==0){
                    myClip= ClipData.newPlainText("text",refund);
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtils.showToast(mContext,"复制成功");
                }else {
                    shareWechatFriend(refund);
                }
                break;
        }
    }

    private void shareWxFriend(String Kdescription) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");// 微信界面地址
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);// 动作
        intent.setType("image/*");// 图片分享
        intent.putExtra("Kdescription", Kdescription);
        startActivity(intent);
    }

    @Override
    public void onItemClickListener(int pos1, int pos2, OrderListRoot.DataBean.DataListBean.ListBean bean, String flag) {
        switch (flag) {
            case "btn2": //联系客服
                // The address is the province, city, county and street fields joined with no
                // separators.
                String address = bean.getReceiver_province() + bean.getReceiver_city() + bean.getReceiver_county() + bean.getReceiver_address();
                lianxikefu(bean.getKefu(), bean.getOrder_sn(), bean.getCreate_at(), "物流", bean.getName(), address);
                break;
            case "btn4": //复制售后信息
                // type must be set before the request, because flush reads it only when the
                // response arrives.
                type = 0;
                getRefundData(data1.get(pos1).getList().get(pos2).getTableName(),data1.get(pos1).getList().get(pos2).getId());

                break;
            case "btn5"://分享给微信好友
                type = 1;
                getRefundData(data1.get(pos1).getList().get(pos2).getTableName(),data1.get(pos1).getList().get(pos2).getId());

                break;
        }
    }

    /**
     * Shares plain text by starting the WeChat share screen directly with the text both as
     * EXTRA_TEXT and as Kdescription. If the client is not installed, it shows a long toast
     * instead.
     */
    public void shareWechatFriend(String text) {
        boolean avilible = isWeixinAvilible(mContext);  //已安装微信客户端
        if (avilible) {
            //=====================分享到微信============================
            Intent intent = new Intent();
            ComponentName cop = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(cop);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT,text);//要分享的文字
            intent.putExtra("Kdescription", TextUtils.isEmpty(text)?"":text);
            // Set because the activity is started from mContext rather than directly from this
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }else {
            Toast.makeText(mContext, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

}
