/*
 * Shows one order with the receiver's name, phone and address masked, and can save that view as a
 * PNG image. onCreate reads the order id and table name from the launching Intent, finds the
 * views, binds two adapters and then requests the order. HttpUtil hands the reply back through
 * flush under the "OrderShare" flag, which parses it into detailRoot and fills the screen.
 * onClick's copy and refund actions depend on detailRoot, while the save action renders llShare
 * into a bitmap that a worker thread writes to a file. The EventBus registration made in onCreate
 * is paired with the unregistration in onDestroy.
 */
package com.example.shopat.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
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
import com.example.shopat.adapter.MyOrderExamineAdapter;
import com.example.shopat.adapter.MyShareDetailDeliverAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.OrderDetailRoot;
import com.example.shopat.root.OrderShareRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.Power;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 订单查看分享界面
 */

public class OrderShareActivity extends BaseActivity {

    private ClipboardManager myClipboard;
    private ClipData myClip;
    /**
     * Stays null until the "OrderShare" reply arrives, which is why onClick checks it before any
     * action that reads order data.
     */
    private OrderShareRoot detailRoot;
    private RecyclerView rl,rlDeliver;
    private List<OrderDetailRoot.DataBean.UserListBean> examineList;
    /**
     * These lists are the same instances handed to the adapters, so they are refilled in place
     * rather than reassigned; otherwise the adapters would keep showing the old lists.
     */
    private List<OrderShareRoot.DataBean.MessageListBean> deliverList;
    private MyOrderExamineAdapter examineAdapter;
    private MyShareDetailDeliverAdapter deliverAdapter;
    private SmartRefreshLayout srl;
    private TextView tvOrderStatus,tvAddressName,tvAddressPhone,tvAddressDetail,tvGoodName,tvGoodSpec,tvGoodNum,
            tvGoodPrice,tvRefund,tvService,tvOrderNum,tvOrderNum2,tvOrderTime,tvTimeCreate,tvTimeDeliver,
            tvTimeComplete,tvOrderNotice,tvCopyNum,tvFee2,tvDeliverNum,tvCopyDeliver,tvFee,tvPriceTotal,
            tvRightText,tvCopyAddress,tvFee3;
    private ImageView ivOrderStatus,ivGoodImg,ivShare;
    private LinearLayout llOrderNotice,llDeliver,llCheck,llOperate,llFee,llShare;
    /**
     * id and tableName come from Intent extras and go into the detail request, and logisticsNum
     * only holds the text typed into the bottom sheet.
     */
    private String id,tableName,logisticsNum;
    private BottomSheetDialog bsdName;
    private EditText etUserName;
    /**
     * bmp and imgPath are set on the UI thread just before the writer thread starts, which then
     * reads them from these fields.
     */
    private Bitmap bmp ;
    private List<File> fileImg;
    private String imgPath;
    /**
     * Created anew by showLoading and closed by the writer thread's callbacks, so showLoading has
     * to run before outShareToPhoto.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Registering here lets event() receive posts for as long as the screen lives.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        tableName = getIntent().getStringExtra("tableName");
        // The order matters: init finds the views, initData binds adapters to rl and rlDeliver,
        // and the request goes out last so flush finds everything in place.
        init();
        initData();
        orderDetail();
    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("我的订单");
        setTitleRightTxt("保存");
        myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        rl= findViewById(R.id.rl);
        rlDeliver= findViewById(R.id.rl_deliver);
        srl= findViewById(R.id.srl);
        tvOrderStatus= findViewById(R.id.tv_order_status);
        tvAddressName= findViewById(R.id.tv_address_name);
        tvAddressPhone= findViewById(R.id.tv_address_phone);
        tvAddressDetail= findViewById(R.id.tv_address_detail);
        tvGoodName= findViewById(R.id.tv_good_name);
        tvGoodSpec= findViewById(R.id.tv_good_spec);
        tvGoodNum= findViewById(R.id.tv_good_num);
        tvGoodPrice= findViewById(R.id.tv_good_price);
        tvRefund= findViewById(R.id.tv_refund);
        tvService= findViewById(R.id.tv_service);
        tvOrderNum= findViewById(R.id.tv_order_num);
        tvOrderNum2= findViewById(R.id.tv_order_num2);
        tvOrderTime= findViewById(R.id.tv_order_time);
        tvTimeCreate= findViewById(R.id.tv_order_time_create);
        tvTimeDeliver= findViewById(R.id.tv_order_time_deliver);
        tvTimeComplete= findViewById(R.id.tv_order_time_complete);
        tvOrderNotice= findViewById(R.id.tv_order_notice);
        tvCopyNum= findViewById(R.id.tv_copy_num);
        tvFee2= findViewById(R.id.tv_fee2);
        tvDeliverNum= findViewById(R.id.tv_deliver_num);
        tvCopyDeliver= findViewById(R.id.tv_copy_deliver);
        tvFee= findViewById(R.id.tv_fee);
        tvPriceTotal= findViewById(R.id.tv_price_total);
        tvRightText= findViewById(R.id.tv_right_text);
        tvCopyAddress= findViewById(R.id.tv_copy_address);
        tvFee3= findViewById(R.id.tv_fee3);
        ivOrderStatus= findViewById(R.id.iv_order_status);
        ivGoodImg= findViewById(R.id.iv_good_img);
        ivShare= findViewById(R.id.iv_share);
        llOrderNotice= findViewById(R.id.ll_order_notice);
        llDeliver= findViewById(R.id.ll_deliver);
        llCheck= findViewById(R.id.ll_check);
        llOperate= findViewById(R.id.ll_operate);
        llFee= findViewById(R.id.ll_fee);
        llShare= findViewById(R.id.ll_share);
        // The order-detail layout is reused here. These switches hide the copy-address, check,
        // notice and operate sections, and show the fee row, the second order number, the order
        // time and the share icon.
        tvCopyAddress.setVisibility(View.GONE);
        llCheck.setVisibility(View.GONE);
        llOrderNotice.setVisibility(View.GONE);
        llOperate.setVisibility(View.GONE);
        llFee.setVisibility(View.VISIBLE);
        tvOrderNum2.setVisibility(View.VISIBLE);
        tvOrderTime.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.VISIBLE);

        // A bottom sheet with an input for a logistics number; its submit button is routed to
        // onClick under tv_name_submit.
        bsdName=new BottomSheetDialog(this);
        bsdName.setCanceledOnTouchOutside(true);
        LinearLayout llName=(LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_logistic, null);
        etUserName= llName.findViewById(R.id.et_dialog_user_name);
        llName.findViewById(R.id.tv_name_submit).setOnClickListener(this);
        bsdName.setContentView(llName);
        // Refresh and load-more are off and only the over-scroll bounce remains, because the page
        // loads once from onCreate.
        srl.setEnableLoadMore(false);
        srl.setEnableRefresh(false);
        srl.setEnableOverScrollDrag(true);
        tvRefund.setOnClickListener(this);
        tvService.setOnClickListener(this);
        tvCopyNum.setOnClickListener(this);
        tvCopyDeliver.setOnClickListener(this);
        tvRightText.setOnClickListener(this);
        fileImg = new ArrayList<>();
    }

    private void initData() {
        examineList=new ArrayList<>();
        deliverList=new ArrayList<>();
        // With nested scrolling off, the list scrolls with the outer layout instead of by itself.
        rl.setFocusable(false);
        rl.setNestedScrollingEnabled(false);
        examineAdapter=new MyOrderExamineAdapter(this,examineList);
        examineAdapter.bindToRecyclerView(rl);
        rlDeliver.setFocusable(false);
        rlDeliver.setNestedScrollingEnabled(false);
        LinearLayoutManager lm=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        rlDeliver.setLayoutManager(lm);
        deliverAdapter=new MyShareDetailDeliverAdapter(this,deliverList);
        deliverAdapter.bindToRecyclerView(rlDeliver);
        deliverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the express id of the tapped delivery row; position indexes deliverList
                // directly because it backs the adapter.
                myClip = ClipData.newPlainText("text",deliverList.get(position).getExpressId());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast(mContext,"复制成功");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Guards only the three actions that read detailRoot, while service, submit and save go
        // ahead without it.
        if (detailRoot == null && (view.getId() == R.id.tv_refund || view.getId() == R.id.tv_copy_num || view.getId() == R.id.tv_copy_deliver)) {
            return;  //详情未到
        }
        switch (view.getId()){
            case R.id.tv_refund:
                // Passes the order's id, its total and tableName to the refund screen.
                SkipUtils.toOrderRefundActivity(this,detailRoot.getData().getId(),detailRoot.getData().getTotal(),tableName);
                break;

            case R.id.tv_service:

                break;

            case R.id.tv_copy_num:
                myClip = ClipData.newPlainText("text",detailRoot.getData().getOrder_sn());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast(mContext,"复制成功");
                break;

            case R.id.tv_copy_deliver:
                myClip = ClipData.newPlainText("text",detailRoot.getData().getShipping_code());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast(mContext,"复制成功");
                break;

            case R.id.tv_name_submit:
                logisticsNum=etUserName.getText().toString();
                // Empty input shows a toast and leaves the sheet open; otherwise the number is
                // kept in logisticsNum and the sheet closes.
                if(TextUtils.isEmpty(logisticsNum)){
                    ToastUtils.showToast(mContext,"物流单号不能为空");
                }else{
                    bsdName.cancel();
                }
                break;

            case R.id.tv_right_text:
                // Saving proceeds only when Power.getWritePower returns true; otherwise this click
                // does nothing.
                if (Power.getWritePower(this)) {
                    // fileImg is emptied so it holds only this save's file, and the loading dialog
                    // is created before the worker thread that will close it.
                    fileImg.clear();
                    showLoading();
                    outShareToPhoto();
                }
                break;
        }
    }


    //订单详情
    private void orderDetail(){
        // The body is a JSON object of userId, orderId and tableName, and the reply returns
        // through flush with the "OrderShare" flag.
        HashMap<String,String> map=new HashMap<>();
        map.put("userId",SharedPreferencesUtils.getUserId(mContext));
        map.put("orderId",id);
        map.put("tableName",tableName);
        String json=new JSONObject(map).toString();
        HttpUtil.loadOk(this,"https://api.mall.example/api/order/exhibitionOrder",json,this,"OrderShare",false);
    }

    //操作
    private void orderOperate(){
        // Sends the order id with type "1"; the reply returns under "OrderOperate", which posts
        // the refund event and closes the screen.
        HashMap<String,String> map=new HashMap<>();
        map.put("userId",SharedPreferencesUtils.getUserId(mContext));
        map.put("id",id);
        map.put("type","1");
        String json=new JSONObject(map).toString();
        HttpUtil.loadOk(this,"https://api.mall.example/api/order/ReceivGood",json,this,"OrderOperate",false);
    }


    @Override
    public void flush(String json, String flag) {
        // The base class handles the reply before it is dispatched on the flag below.
        super.flush(json, flag);
        switch (flag){
            case "OrderOperate":
                // Posts Event_good_refund so that subscribed screens can react before this one
                // finishes.
                EventBus.getDefault().post(Constant.Event_good_refund);
                ToastUtils.showToast(mContext,"提交成功");
                finish();
                break;

            //订单详情
            case "OrderShare":
                // Parsing replaces detailRoot, and from this point the guard in onClick lets the
                // order actions through.
                detailRoot= JSON.parseObject(json,OrderShareRoot.class);
                // When insurance is 0 the label reads "无"; any other value shows the
                // post_insurance text.
                tvFee2.setText(detailRoot.getData().getInsurance() == 0?"无":detailRoot.getData().getPost_insurance());
                tvFee3.setText(detailRoot.getData().getPost_fee());
                tvPriceTotal.setText("¥"+detailRoot.getData().getAllMoney());

                // Clearing and refilling the same list keeps the adapter's reference valid, and
                // notifyDataSetChanged redraws the rows.
                deliverList.clear();
                deliverList.addAll(detailRoot.getData().getMessageList());
                deliverAdapter.notifyDataSetChanged();
                // Status codes fall into groups: 0 to 2 are under review, 6 is awaiting shipment,
                // 7 is awaiting receipt, 8 is done and 3 to 5 are refused. For example, status 4
                // sets only isRefused and shows "被拒绝", while a code outside these groups reaches
                // the final "已完成" branch.
                boolean isAudit=(detailRoot.getData().getStatus()==0||detailRoot.getData().getStatus() == 1||detailRoot.getData().getStatus() == 2);
                boolean isToDeliver=(detailRoot.getData().getStatus() == 6);
                boolean isToReceive=(detailRoot.getData().getStatus() == 7);
                boolean isDone=(detailRoot.getData().getStatus() == 8);
                boolean isRefused=(detailRoot.getData().getStatus() == 3 || detailRoot.getData().getStatus() == 4|| detailRoot.getData().getStatus() == 5);

                tvOrderStatus.setText(isAudit?"审核中":isToDeliver?"待发货":isToReceive?"待收货":isDone?"已完成":isRefused?"被拒绝":"已完成");
                // The refused and unmatched statuses share the complete icon with done orders.
                ivOrderStatus.setImageResource(isAudit?R.mipmap.examine_logo:isToDeliver?R.mipmap.deliver_logo:
                        isToReceive?R.mipmap.receive_logo:isDone?R.mipmap.complete_logo:isRefused?R.mipmap.complete_logo:R.mipmap.complete_logo);

                String s,name;
                name=detailRoot.getData().getReceiver_name();
                // Keeps the first character and adds one asterisk for each remaining character, so
                // a three-character name shows its first character followed by "**".
                s="收货人："+name.substring(0,1);
                for(int i=0;i<name.length()-1;i++){
                    s+="*";
                }
                tvAddressName.setText(s);
                String phone= detailRoot.getData().getReceiver_phone();
                // With 11 or more characters, the first three and everything from index 9 on stay
                // visible around six asterisks; for an 11-digit number, digits 1 to 3 and 10 to 11
                // remain. Shorter values show only the first three characters and the asterisks.
                if(phone.length()>=11){
                    tvAddressPhone.setText(phone.substring(0, 3) + "******" + phone.substring(9));
                }else{
                    tvAddressPhone.setText(phone.substring(0, 3) + "******");
                }

                // Only the province, city and county are shown, and the street part is replaced by
                // asterisks.
                tvAddressDetail.setText("收货地址："+detailRoot.getData().getReceiver_province()+detailRoot.getData().getReceiver_city()+detailRoot.getData().getReceiver_county()+"******");
                ImgUtils.loaderSquare(mContext,detailRoot.getData().getImgurl(),ivGoodImg);
                tvGoodName.setText(detailRoot.getData().getName());
                tvGoodSpec.setText(detailRoot.getData().getSpec());
                tvGoodNum.setText("x"+detailRoot.getData().getTotal());
                tvGoodPrice.setText("¥"+detailRoot.getData().getPrice_group());
                tvOrderNum.setText("订单编号："+detailRoot.getData().getOrder_sn());
                tvOrderNum2.setText("订单单号："+detailRoot.getData().getOrder_sn());
                tvOrderTime.setText("下单时间："+detailRoot.getData().getCreate_at());
                tvTimeCreate.setText("创建时间："+detailRoot.getData().getCreate_at());
                tvTimeDeliver.setText("发货时间："+detailRoot.getData().getConsign_at());
                tvTimeComplete.setText("完成时间："+detailRoot.getData().getEnd_at());

                // The delivery and completion time rows are hidden when the server sends an empty
                // value, so an unshipped order shows only its creation time.
                tvTimeDeliver.setVisibility(TextUtils.isEmpty(detailRoot.getData().getConsign_at())?View.GONE:View.VISIBLE);
                tvTimeComplete.setVisibility(TextUtils.isEmpty(detailRoot.getData().getEnd_at())?View.GONE:View.VISIBLE);
                // An empty buyer message is shown as "无".
                tvOrderNotice.setText(TextUtils.isEmpty(detailRoot.getData().getBuyer_msg())?"无":detailRoot.getData().getBuyer_msg());


                break;


        }

    }

    public void outShareToPhoto() {
        // Bitmap.createBitmap rejects a zero width or height, so this only works once llShare has
        // been laid out on screen.
        bmp = Bitmap.createBitmap(llShare.getWidth(), llShare.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        llShare.draw(canvas);
        // A "shopat" folder under the external storage root is created on the first save.
        File file = new File(Environment.getExternalStorageDirectory() + "/shopat/");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file is named with the current time in milliseconds, so successive saves get
        // distinct names.
        imgPath=Environment.getExternalStorageDirectory() + "/shopat/" +System.currentTimeMillis() + ".png";
        // Compressing and writing happen off the UI thread so that encoding a large bitmap does
        // not block the screen.
        new Thread() {
            public void run() {
                try {
                    File f = new File(imgPath);
                    FileOutputStream fos = new FileOutputStream(f);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                    //发广播通知系统相册刷新
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
                    fileImg.add(f);
                    // The dialog and toast touch views, so the success path hands them back to the
                    // UI thread.
                    OrderShareActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.close();
                            ToastUtils.showToast(mContext,"图片已保存至：/shopat/文件夹下");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while opening, writing or closing the file lands here, and the
                    // dialog still closes, this time with a failure toast.
                    OrderShareActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.close();
                            ToastUtils.showToast(mContext,"图片保存失败");
                        }
                    });
                }
            }
        }.start();
    }

    public void showLoading() {
        dialog = new LoadingDialog(this);
        dialog.setLoadingText("正在生成图片，请稍等")
                .setSuccessText("")//显示加载成功时的文字
                .setFailedText("加载失败")
                .setShowTime(500);
        dialog.show();
    }



    @Subscribe
    public void event(String event){
        switch (event){
            case Constant.Event_good_refund_confirm:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

}
