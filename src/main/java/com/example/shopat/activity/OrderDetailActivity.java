/*
 * Shows one order, fetched from the server by the id and tableName extras of the launching Intent,
 * and lets the user copy its details or open follow-up screens. onCreate finds the views and
 * builds the bottom sheet in init, binds two adapters to empty lists in initData, then sends the
 * detail request. The JSON reply comes back through flush under the flag "OrderDetail", which
 * stores detailRoot, refills both lists and fills the text views. Clicks go through onClick, which
 * needs detailRoot to be loaded. An EventBus subscription, registered in onCreate and removed in
 * onDestroy, closes the screen when an order-change or refund-confirm event is posted.
 */
package com.example.shopat.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * The activity itself is the click listener for the views wired in init, and flush receives
 * HttpUtil replies tagged with the flag string passed to loadOk.
 */
public class OrderDetailActivity extends BaseActivity {

    private RecyclerView rl;
    private SmartRefreshLayout srl;
    /**
     * Backs examineAdapter and is filled from the response's user list; its size also sets the
     * grid column count.
     */
    private List<OrderDetailRoot.DataBean.UserListBean> examineList;
    private MyOrderExamineAdapter examineAdapter;
    /**
     * Order id from the Intent extra "id", sent with tableName in the detail request; it is null
     * if the extra is absent.
     */
    private String id;
    private TextView tvOrderStatus, tvAddressName, tvAddressPhone, tvAddressDetail, tvGoodName, tvGoodSpec, tvGoodNum, tvGoodPrice, tvRefund, tvService, tvOrderNum, tvTimeCreate, tvTimeDeliver, tvTimeComplete, tvOrderNotice, tvCopyNum, tvDeliverNum, tvCopyDeliver, tvChange, tvFee, tvFee3, tvCopyAddress;
    private ImageView ivOrderStatus, ivGoodImg;
    /**
     * Parsed detail response, null until the first OrderDetail reply reaches flush; onClick reads
     * it afterwards.
     */
    private OrderDetailRoot detailRoot;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    private LinearLayout llOrderNotice, llDeliver;
    private RecyclerView rlDeliver;
    /**
     * Backs deliverAdapter; it is cleared and refilled from the message list on each detail reply.
     */
    private List<OrderDetailRoot.DataBean.MessageListBean> deliverList;
    private MyOrderDetailDeliverAdapter deliverAdapter;
    /**
     * Bottom sheet holding the logistics-number input; its submit button is routed to onClick.
     */
    private BottomSheetDialog bsdName;
    /**
     * Holds the text read from etUserName when the sheet's submit button is pressed.
     */
    private String logisticsNum;
    /**
     * Intent extra sent with the detail request and passed on unchanged to the change and refund
     * screens.
     */
    private String tableName;
    private EditText etUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Registered here and unregistered in onDestroy, so event() can receive posts for the
        // whole life of the activity.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        tableName = getIntent().getStringExtra("tableName");
        // init must run before initData, because the adapters are bound to the recycler views
        // found there. Both must run before orderDetail so that flush finds the views and lists
        // ready.
        init();
        initData();

        orderDetail();
    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("我的订单");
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
        tvCopyNum = findViewById(R.id.tv_copy_num);
        tvDeliverNum = findViewById(R.id.tv_deliver_num);
        tvCopyDeliver = findViewById(R.id.tv_copy_deliver);
        tvChange = findViewById(R.id.tv_change);
        tvFee = findViewById(R.id.tv_fee);
        tvFee3 = findViewById(R.id.tv_fee3);
        tvCopyAddress = findViewById(R.id.tv_copy_address);
        ivOrderStatus = findViewById(R.id.iv_order_status);
        ivGoodImg = findViewById(R.id.iv_good_img);
        llOrderNotice = findViewById(R.id.ll_order_notice);
        llDeliver = findViewById(R.id.ll_deliver);
        rlDeliver = findViewById(R.id.rl_deliver);

        bsdName = new BottomSheetDialog(this);
        bsdName.setCanceledOnTouchOutside(true);
        // Inflated without a parent, because the bottom sheet becomes its container through
        // setContentView below.
        LinearLayout llName = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_logistic, null);
        etUserName = llName.findViewById(R.id.et_dialog_user_name);
        llName.findViewById(R.id.tv_name_submit).setOnClickListener(this);
        bsdName.setContentView(llName);

        // Refresh and load-more are both turned off; only over-scroll dragging stays enabled.
        srl.setEnableLoadMore(false);
        srl.setEnableRefresh(false);
        srl.setEnableOverScrollDrag(true);

        tvRefund.setOnClickListener(this);
        tvService.setOnClickListener(this);
        tvCopyNum.setOnClickListener(this);
        tvCopyDeliver.setOnClickListener(this);
        tvChange.setOnClickListener(this);
        tvCopyAddress.setOnClickListener(this);
    }

    private void initData() {
        examineList = new ArrayList<>();
        deliverList = new ArrayList<>();

        // The list neither takes focus nor runs its own nested scrolling; rlDeliver is set up the
        // same way below.
        rl.setFocusable(false);
        rl.setNestedScrollingEnabled(false);
        examineAdapter = new MyOrderExamineAdapter(this, examineList);
        // No layout manager is set here; flush sets a GridLayoutManager once the number of entries
        // is known.
        examineAdapter.bindToRecyclerView(rl);

        rlDeliver.setFocusable(false);
        rlDeliver.setNestedScrollingEnabled(false);
        LinearLayoutManager lm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rlDeliver.setLayoutManager(lm);
        deliverAdapter = new MyOrderDetailDeliverAdapter(this, deliverList);
        deliverAdapter.bindToRecyclerView(rlDeliver);

        // A click on any child view of a delivery row copies that row's express id; position
        // indexes deliverList, the list the adapter shows.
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
        // Every branch but the submit button reads detailRoot, which is set only when the
        // OrderDetail response arrives in flush, so until then they do nothing.
        if (detailRoot == null && view.getId() != R.id.tv_name_submit) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_name_submit:
                //修改物流单号
                logisticsNum = etUserName.getText().toString();
                // The sheet closes only for a non-empty number; on empty input it stays open and a
                // toast is shown instead.
                if (TextUtils.isEmpty(logisticsNum)) {
                    ToastUtils.showToast(mContext, "物流单号不能为空");
                    return;
                }
                bsdName.cancel();
                break;

            case R.id.tv_copy_address:
                // Builds three lines: receiver name, phone, and an address made by joining
                // province, city, county and street with no separators.
                String copyAddress = "收件人:" + detailRoot.getData().getReceiver_name() + "\n电话:" + detailRoot.getData().getReceiver_phone() + "\n收货地址:" + detailRoot.getData().getReceiver_province() + detailRoot.getData().getReceiver_city() + detailRoot.getData().getReceiver_county() + detailRoot.getData().getReceiver_address();
                myClip = ClipData.newPlainText("text", copyAddress);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast(mContext, "复制成功");
                break;

            case R.id.tv_copy_num:
                myClip = ClipData.newPlainText("text", detailRoot.getData().getOrder_sn());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast(mContext, "复制成功");
                break;

            case R.id.tv_copy_deliver:
                myClip = ClipData.newPlainText("text", detailRoot.getData().getShipping_code());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast(mContext, "复制成功");
                break;

            case R.id.tv_change:
                // Passes the order id taken from the loaded response, not the Intent id, together
                // with tableName.
                SkipUtils.toOrderChangeActivity(this, detailRoot.getData().getId(), tableName);
                break;

            case R.id.tv_refund:
                // Also passes getTotal, the same value shown as the item count ("x" + total).
                SkipUtils.toOrderRefundActivity(this, detailRoot.getData().getId(), detailRoot.getData().getTotal(), tableName);
                break;

            case R.id.tv_service:
                // Uses the same province + city + county + street concatenation as the
                // copy-address case.
                String address = detailRoot.getData().getReceiver_province() + detailRoot.getData().getReceiver_city() + detailRoot.getData().getReceiver_county() + detailRoot.getData().getReceiver_address();
                // Passes the customer-service value, order number, creation time, the fixed label
                // "物流", the product name and the joined address.
                lianxikefu(detailRoot.getData().getKefu(),
                        detailRoot.getData().getOrder_sn(),
                        detailRoot.getData().getCreate_at(),
                        "物流",
                        detailRoot.getData().getName(),
                        address);
                break;

            default:
                break;
        }
    }

    /**
     * Sends id and tableName as one JSON object string; the reply is handled in flush under the
     * flag "OrderDetail".
     */
    private void orderDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("tableName", tableName);
        String data = new JSONObject(map).toString();
        HttpUtil.loadOk(this, "https://shop.example/api/order/getOrderById", data, this, "OrderDetail", false);
    }

    /**
     * Sends the stored userId, the order id and type "1"; a reply tagged "OrderOperate" is handled
     * in flush.
     */
    private void orderOperate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("id", id);
        map.put("type", "1");
        String data = new JSONObject(map).toString();
        HttpUtil.loadOk(this, "https://shop.example/api/order/ReceivGood", data, this, "OrderOperate", false);
    }

    @Override
    public void flush(String json, String flag) {
        super.flush(json, flag);
        switch (flag) {
            case "OrderOperate":
                // Posts Event_good_refund on the bus for other subscribers, then shows a toast and
                // closes the screen.
                EventBus.getDefault().post(Constant.Event_good_refund);
                ToastUtils.showToast(mContext, "提交成功");
                finish();
                break;

            case "OrderDetail":
                // Stored in the field so that onClick works from the same data that is displayed.
                detailRoot = JSON.parseObject(json, OrderDetailRoot.class);
                // An insurance value of 0 shows "无"; any other value shows post_insurance instead.
                tvFee.setText("运费险:" + (detailRoot.getData().getInsurance() == 0 ? "无" : detailRoot.getData().getPost_insurance()));
                tvFee3.setText(detailRoot.getData().getPost_fee());
                // The grid's column count below equals this list's size. For example, 3 user
                // entries lay out as 3 columns in one row.
                examineList.addAll(detailRoot.getData().getUserList());
                // 列数至少为1，否则GridLayoutManager会抛异常
                GridLayoutManager gm = new GridLayoutManager(this, Math.max(1, examineList.size()));
                // The layout manager is set here, after the data arrives, because the column count
                // depends on the response.
                rl.setLayoutManager(gm);

                deliverList.clear();
                deliverList.addAll(detailRoot.getData().getMessageList());
                // A full notify is used because the whole list was replaced.
                deliverAdapter.notifyDataSetChanged();

                // 订单状态：0-2审核中，3-5被拒绝，6待发货，7待收货，8已完成
                boolean isExamine = detailRoot.getData().getStatus() == 0 || detailRoot.getData().getStatus() == 1 || detailRoot.getData().getStatus() == 2;
                boolean isDeliver = detailRoot.getData().getStatus() == 6;
                boolean isReceive = detailRoot.getData().getStatus() == 7;
                boolean isComplete = detailRoot.getData().getStatus() == 8;
                boolean isRejected = detailRoot.getData().getStatus() == 3 || detailRoot.getData().getStatus() == 4 || detailRoot.getData().getStatus() == 5;
                // The refund and change buttons show only in status 7. For example, status 6 or 8
                // hides both.
                tvRefund.setVisibility(isReceive ? View.VISIBLE : View.GONE);
                tvChange.setVisibility(isReceive ? View.VISIBLE : View.GONE);
                // The checks run in order; a status matching none of the five flags, such as 9,
                // falls through to the last label.
                tvOrderStatus.setText(isExamine ? "审核中" : isDeliver ? "待发货" : isReceive ? "待收货" : isComplete ? "已完成" : isRejected ? "被拒绝" : "已完成");
                // The rejected and complete states both use complete_logo.
                ivOrderStatus.setImageResource(isExamine ? R.mipmap.examine_logo : isDeliver ? R.mipmap.deliver_logo : isReceive ? R.mipmap.receive_logo : isComplete ? R.mipmap.complete_logo : isRejected ? R.mipmap.complete_logo : R.mipmap.complete_logo);

                tvAddressName.setText("收货人：" + detailRoot.getData().getReceiver_name());
                tvAddressPhone.setText(detailRoot.getData().getReceiver_phone());
                tvAddressDetail.setText("收货地址：" + detailRoot.getData().getReceiver_province() + detailRoot.getData().getReceiver_city() + detailRoot.getData().getReceiver_county() + detailRoot.getData().getReceiver_address());

                ImgUtils.loaderSquare(mContext, detailRoot.getData().getImgurl(), ivGoodImg);
                tvGoodName.setText(detailRoot.getData().getName());
                tvGoodSpec.setText(detailRoot.getData().getSpec());
                // Shows the total with an "x" prefix; for example, a total of 2 shows "x2".
                tvGoodNum.setText("x" + detailRoot.getData().getTotal());
                tvGoodPrice.setText("¥" + detailRoot.getData().getPrice_f());

                tvOrderNum.setText("订单编号：" + detailRoot.getData().getOrder_sn());
                tvTimeCreate.setText("创建时间：" + detailRoot.getData().getCreate_at());
                tvTimeDeliver.setText("发货时间：" + detailRoot.getData().getConsign_at());
                tvTimeComplete.setText("完成时间：" + detailRoot.getData().getEnd_at());
                // The deliver-time and complete-time rows hide when their timestamps are null or
                // empty. For example, an order not yet shipped shows only its creation time.
                tvTimeDeliver.setVisibility(TextUtils.isEmpty(detailRoot.getData().getConsign_at()) ? View.GONE : View.VISIBLE);
                tvTimeComplete.setVisibility(TextUtils.isEmpty(detailRoot.getData().getEnd_at()) ? View.GONE : View.VISIBLE);

                // Falls back to "无" when the buyer message is null or empty.
                tvOrderNotice.setText(TextUtils.isEmpty(detailRoot.getData().getBuyer_msg()) ? "无" : detailRoot.getData().getBuyer_msg());
                break;

            default:
                break;
        }
    }

    /**
     * Every posted String reaches this method. Only the order-change and refund-confirm constants
     * close the screen; any other message is ignored.
     */
    @Subscribe
    public void event(String msg) {
        switch (msg) {
            case Constant.Event_order_change:
            case Constant.Event_good_refund_confirm:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from calling event() on the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
