/*
 * Shows the full detail of one order. onCreate reads the order id and table name from the
 * launching intent. init binds the views and hides the refund, service and change actions,
 * initData wires two lists to their adapters, and orderDetail posts the request. The reply comes
 * back through flush under the tag "OrderDetail", which parses it into detailRoot and fills every
 * view from it. detailRoot is the state that the copy actions read, so the order number, shipping
 * code, express id or formatted address can only be copied to the clipboard once that reply has
 * arrived.
 */
package com.example.shopat.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.adapter.MyOrderDetailDeliverAdapter;
import com.example.shopat.adapter.MyOrderExamineAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.OrderDetailRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MiddleDetailActivity extends BaseActivity {

    /**
     * Read once from the intent and sent unchanged as the "id" field of the detail request;
     * tableName below travels the same way as "tableName".
     */
    private String id;
    private String tableName;

    private RecyclerView rl;
    private TextView tvFee, tvFee3;
    private TextView tvTimeDeliver, tvTimeComplete;
    /**
     * Stays null until the "OrderDetail" reply is parsed, and onClick returns early while it is
     * null.
     */
    private OrderDetailRoot detailRoot;
    private MyOrderExamineAdapter examineAdapter;
    /**
     * Backing list handed to examineAdapter; flush adds to this same instance, so the adapter sees
     * the new entries without a new list.
     */
    private List<OrderDetailRoot.DataBean.UserListBean> examineList;
    private SmartRefreshLayout srl;

    //复制
    private ClipboardManager myClipboard;
    private ClipData myClip;

    private TextView tvOrderStatus;                     //状态
    private TextView tvAddressName, tvAddressPhone, tvAddressDetail;    //收件人
    private TextView tvGoodName, tvGoodSpec, tvGoodNum, tvGoodPrice, tvRefund, tvService;   //商品
    private TextView tvOrderNum, tvTimeCreate;                    //信息
    private TextView tvOrderNotice;                     //备注
    private TextView tvCopyNum, tvDeliverNum, tvCopyDeliver, tvChange;
    private TextView tvCopyAddress;
    private LinearLayout llOrderNotice;

    private ImageView ivOrderStatus;

    private ImageView ivGoodImg;

    /**
     * Backing list for deliverAdapter; flush clears it and refills it with the reply's message
     * list.
     */
    private List<OrderDetailRoot.DataBean.MessageListBean> deliverList;
    private MyOrderDetailDeliverAdapter deliverAdapter;
    private RecyclerView rlDeliver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        id = getIntent().getStringExtra("id");
        tableName = getIntent().getStringExtra("tableName");
        // init must run before initData, which uses the RecyclerViews that init finds. Both must
        // run before orderDetail so the lists and adapters exist when flush fills them.
        init();
        initData();
        orderDetail();
    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("订单详情");
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        rl = findViewById(R.id.rl);
        srl = findViewById(R.id.srl);

        tvOrderStatus = findViewById(R.id.tv_order_status);

        tvAddressName = findViewById(R.id.tv_address_name);
        tvAddressPhone = findViewById(R.id.tv_address_phone);
        tvAddressDetail = findViewById(R.id.tv_address_detail);

        tvGoodName = findViewById(R.id.tv_good_name);
        tvGoodSpec = findViewById(R.id.tv_good_spec);
        tvGoodNum = findViewById(R.id.tv_good_num);
        tvGoodPrice = findViewById(R.id.tv_good_price);
        tvRefund = findViewById(R.id.tv_refund);
        tvService = findViewById(R.id.tv_service);

        tvOrderNum = findViewById(R.id.tv_order_num);
        tvTimeCreate = findViewById(R.id.tv_order_time_create);
        tvTimeDeliver = findViewById(R.id.tv_order_time_deliver);
        tvTimeComplete = findViewById(R.id.tv_order_time_complete);

        tvOrderNotice = findViewById(R.id.tv_order_notice);

        tvFee = findViewById(R.id.tv_fee);
        tvFee3 = findViewById(R.id.tv_fee3);

        tvCopyNum = findViewById(R.id.tv_copy_num);
        tvDeliverNum = findViewById(R.id.tv_deliver_num);
        tvCopyDeliver = findViewById(R.id.tv_copy_deliver);
        tvChange = findViewById(R.id.tv_change);
        tvCopyAddress = findViewById(R.id.tv_copy_address);
        ivOrderStatus = findViewById(R.id.iv_order_status);
        ivGoodImg = findViewById(R.id.iv_good_img);
        llOrderNotice = findViewById(R.id.ll_order_notice);
        rlDeliver = findViewById(R.id.rl_deliver);

        // The refund, service and change actions are hidden here and nothing in this class shows
        // them again.
        tvRefund.setVisibility(View.GONE);
        tvService.setVisibility(View.GONE);
        tvChange.setVisibility(View.GONE);

        // Only these three views send clicks into onClick.
        tvCopyNum.setOnClickListener(this);
        tvCopyDeliver.setOnClickListener(this);
        tvCopyAddress.setOnClickListener(this);

        // Refresh and load more are both off, so the page loads exactly once; only over-scroll
        // dragging stays enabled.
        srl.setEnableLoadMore(false);
        srl.setEnableRefresh(false);
        srl.setEnableOverScrollDrag(true);
    }

    private void initData() {
        examineList = new ArrayList<>();
        deliverList = new ArrayList<>();

        // Focus and nested scrolling are turned off so the list moves with the surrounding page
        // instead of scrolling on its own.
        rl.setFocusable(false);
        rl.setNestedScrollingEnabled(false);
        examineAdapter = new MyOrderExamineAdapter(this, examineList);
        // No layout manager is set here; flush sets a grid once the number of entries is known.
        examineAdapter.bindToRecyclerView(rl);

        rlDeliver.setFocusable(false);
        rlDeliver.setNestedScrollingEnabled(false);
        LinearLayoutManager lm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rlDeliver.setLayoutManager(lm);
        deliverAdapter = new MyOrderDetailDeliverAdapter(this, deliverList);
        deliverAdapter.bindToRecyclerView(rlDeliver);

        // A child click in a delivery row copies that row's express id. Position indexes
        // deliverList directly because that list backs the adapter.
        deliverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                myClip = ClipData.newPlainText("text", deliverList.get(position).getExpressId());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast(mContext, "复制成功");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every copy action reads the parsed detail, so taps made before the reply arrives do
        // nothing.
        if (detailRoot == null) {  //详情未到
            return;
        }
        switch (view.getId()) {
            case R.id.tv_copy_address:
                // Builds three lines: receiver name, phone, then province, city, county and
                // street, joined with no separators between them.
                String copyAddress = "收件人:" + detailRoot.getData().getReceiver_name() + "\n电话:" + detailRoot.getData().getReceiver_phone() + "\n收货地址:" + detailRoot.getData().getReceiver_province() + detailRoot.getData().getReceiver_city() + detailRoot.getData().getReceiver_county() + detailRoot.getData().getReceiver_address();
                myClip = ClipData.newPlainText("text", copyAddress);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast(mContext, "复制成功");
                break;
            case R.id.tv_copy_deliver:
                myClip = ClipData.newPlainText("text", detailRoot.getData().getShipping_code());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast(mContext, "复制成功");
                break;
            case R.id.tv_copy_num:
                myClip = ClipData.newPlainText("text", detailRoot.getData().getOrder_sn());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast(mContext, "复制成功");
                break;
        }
    }

    /**
     * Sends id and tableName as a JSON object. The reply reaches flush tagged "OrderDetail", which
     * is the only action flush handles here.
     */
    private void orderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("tableName", tableName);
        String params = new JSONObject(map).toString();
        HttpUtil.loadOk(this, Constant.Url_OrderDetail, params, this, "OrderDetail", false);
    }

    @Override
    public void flush(String result, String action) {
        super.flush(result, action);
        switch (action) {
            case "OrderDetail":
                detailRoot = JSON.parseObject(result, OrderDetailRoot.class);
                examineList.addAll(detailRoot.getData().getUserList());
                // A non-zero insurance flag shows post_insurance; 0 shows the "none" text instead.
                tvFee.setText("运费险:" + (detailRoot.getData().getInsurance() == 0 ? "无" : detailRoot.getData().getPost_insurance()));
                tvFee3.setText(detailRoot.getData().getPost_fee());

                // Uses one column per entry so all entries sit in a single row; for example, 3
                // entries give 3 columns. Math.max keeps the span at 1 for an empty list, because
                // GridLayoutManager rejects a span count below 1.
                GridLayoutManager gm = new GridLayoutManager(this, Math.max(1, examineList.size()));
                rl.setLayoutManager(gm);

                // Clearing first makes a repeated reply replace the delivery rows rather than add
                // to them.
                deliverList.clear();
                deliverList.addAll(detailRoot.getData().getMessageList());
                deliverAdapter.notifyDataSetChanged();


                // Statuses 0–2, 6, 7, 8 and 3–5 form five groups. In the label chain, 9, 10, 11
                // and 12 each get their own text, and any other code falls back to the completed
                // text.
                boolean examine = detailRoot.getData().getStatus() == 0 || detailRoot.getData().getStatus() == 1 || detailRoot.getData().getStatus() == 2;
                boolean deliver = detailRoot.getData().getStatus() == 6;
                boolean receive = detailRoot.getData().getStatus() == 7;
                boolean complete = detailRoot.getData().getStatus() == 8;
                boolean refused = detailRoot.getData().getStatus() == 3 || detailRoot.getData().getStatus() == 4 || detailRoot.getData().getStatus() == 5;

                tvOrderStatus.setText(examine ? "审核中" : deliver ? "待发货" : receive ? "待收货" : complete ? "已完成" : refused ? "被拒绝" : detailRoot.getData().getStatus() == 9 ? "退货中" : detailRoot.getData().getStatus() == 10 ? "退货成功" : detailRoot.getData().getStatus() == 11 ? "换货中" : detailRoot.getData().getStatus() == 12 ? "部分退货中" : "已完成");
                // Only the review, deliver and receive groups get their own icons; every other
                // status, refused included, shows complete_logo.
                ivOrderStatus.setImageResource(examine ? R.mipmap.examine_logo : deliver ? R.mipmap.deliver_logo : receive ? R.mipmap.receive_logo : complete ? R.mipmap.complete_logo : refused ? R.mipmap.complete_logo : R.mipmap.complete_logo);

                tvAddressName.setText("收货人：" + detailRoot.getData().getReceiver_name());
                tvAddressPhone.setText(detailRoot.getData().getReceiver_phone());

                tvAddressDetail.setText("收货地址：" + detailRoot.getData().getReceiver_province() + detailRoot.getData().getReceiver_city() + detailRoot.getData().getReceiver_county() + detailRoot.getData().getReceiver_address());


                ImgUtils.loaderSquare(mContext, detailRoot.getData().getImgurl(), ivGoodImg);
                tvGoodName.setText(detailRoot.getData().getName());
                tvGoodSpec.setText(detailRoot.getData().getSpec());
                tvGoodNum.setText("x" + detailRoot.getData().getTotal());
                tvGoodPrice.setText("¥" + detailRoot.getData().getPrice_f());

                tvOrderNum.setText("订单编号：" + detailRoot.getData().getOrder_sn());
                tvTimeCreate.setText("创建时间：" + detailRoot.getData().getCreate_at());

                tvTimeDeliver.setText("发货时间：" + detailRoot.getData().getConsign_at());
                tvTimeComplete.setText("完成时间：" + detailRoot.getData().getEnd_at());

                // The shipping and completion rows stay hidden while their timestamps are null or
                // empty, so an unshipped order shows only its creation time.
                tvTimeDeliver.setVisibility(TextUtils.isEmpty(detailRoot.getData().getConsign_at()) ? View.GONE : View.VISIBLE);
                tvTimeComplete.setVisibility(TextUtils.isEmpty(detailRoot.getData().getEnd_at()) ? View.GONE : View.VISIBLE);

                // An empty buyer message shows the "none" text instead of a blank.
                tvOrderNotice.setText(TextUtils.isEmpty(detailRoot.getData().getBuyer_msg()) ? "无" : detailRoot.getData().getBuyer_msg());
                break;
        }
    }
}
