/*
 * Shows one product's details. getData posts the goods id, and flush parses the reply to fill the
 * banner, the detail images, the prices and an optional spike countdown, and to pick a default
 * product variant. The spec row and the add-to-cart and buy buttons open PopupColor, and the param
 * row opens PopupDetail; each opens over a 3D rotation of rt_parent that onDismiss reverses. On
 * confirm, the type set by the opening button decides the next step: area selection for the cart,
 * or the order screen. The cart request is sent only when an EventBus Event_area message delivers
 * an address. A Timer posts to handler every 30 seconds so getOrderTip runs on the main thread and
 * briefly shows a recent-order strip.
 */
package com.example.shopat.activity;

import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.ibooker.zcountdownviewlib.CountDownView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.adapter.MyRlImgDetailAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.popup.PopupColor;
import com.example.shopat.popup.PopupDetail;
import com.example.shopat.root.AddressRoot;
import com.example.shopat.root.GoodDetailRoot;
import com.example.shopat.root.OrderTipRoot;
import com.example.shopat.root.ParamRoot;
import com.example.shopat.root.SpecRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.EventMsg;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.PicassoImageLoader;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.StatusBarUtil;
import com.example.shopat.utils.ToastUtils;
import com.example.shopat.utils.Tools;
import com.example.shopat.view.Rotate3dxAnimation;
import com.liyi.viewer.widget.ImageViewer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ShopDetailActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    private RecyclerView rl, rl2;

    /**
     * Backing list of adapter2; flush clears and refills this same instance so the adapter sees
     * the new images without being rebound.
     */
    private ArrayList<String> imgsBeans;
    private MyRlImgDetailAdapter adapter2;

    private FrameLayout fl_detail;
    private TextView  tv_name, tv_sell_num, tv_pj_num, tv_fl,
            tv_kdf, tv_price, tv_price_oral, tv_price_name, tv_price_team, tv_add_cart, tv_go_pay;
    private RelativeLayout rlSpike;
    private TextView tv_spike;
    private Banner banner;
    private SmartRefreshLayout srl;
    private LinearLayout ll_toolbar, ll_color, ll_cart, ll_service, ll_spec_sel;
    private ImageView iv_cart;
    private CountDownView countdownView;

    /**
     * Created once, on the first showProduct call, and reused afterwards; the confirm branch of
     * onClick reads the chosen product and count from it.
     */
    private PopupColor popupColor;
    private ImageViewer ivr;
    private RelativeLayout rt_parent;
    private WebView web;

    /**
     * Screen size read in init; width also sets the banner height, and the halves of both give the
     * pivot of the open and close animations.
     */
    private int width, height;
    /**
     * id comes from the "pid" extra and is sent in the detail and cart requests; spikeId is passed
     * to PopupColor ("1" when empty) and to the order screen.
     */
    private String id, spikeId;
    private boolean isSale;
    private Rotate3dxAnimation closeAnimation, openAnimation;
    /**
     * Last parsed detail response; it stays null until the first GetGoodDetail reply, and several
     * click paths return early while it is null.
     */
    private GoodDetailRoot gRoot;
    /**
     * Selected product variant: set by the default pick in flush, replaced by the popup choice on
     * confirm, and read by setProduct, addCart and the buy check.
     */
    private GoodDetailRoot.DataBean.ProductListBean bean;
    /**
     * type records which control opened popupColor: "" for the spec row, "1" for add to cart, "2"
     * for buy now; goodType is passed on to the order screen, with "2" used when it is empty.
     */
    private String type, goodType;
    private List<SpecRoot> spec;
    /**
     * Default spec string in the form "name:value*name:value", built in flush and compared with
     * each product's spec string.
     */
    private String curSpec = "";
    private List<ParamRoot> param;
    private AddressRoot.DataBean aBean;
    private MediaPlayer mMediaPlayer;
    //提示音是否已准备好
    private boolean isPrepared;
    private LinearLayout llOrderTip;
    private TextView tvOrderTime;
    private TextView tvOrderUser;
    private ImageView ivOrderImg;
    private TimerTask task;
    private final Timer timer = new Timer();
    //是否结束
    private boolean isEnd;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        // The countdown length is measured from this moment, not from when the detail reply
        // arrives.
        now = new Date();
        // Registered before any request is sent so an Event_area message can be received;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        StatusBarUtil.StatusBarLightMode(this);
        id = getIntent().getStringExtra("pid");
        spikeId = getIntent().getStringExtra("spikeId");
        isSale = getIntent().getBooleanExtra("isSale", false);
        goodType = getIntent().getStringExtra("type");
        position = getIntent().getIntExtra("position", 0);
        // init creates task, so it must run before timer.schedule; the first tip request comes
        // after 5 seconds and then every 30 seconds.
        init();
        timer.schedule(task, 5000, 30 * 1000);
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        ll_toolbar.setPadding(0, (int) getStatusBarHeight(), 0, 0);
        ll_toolbar.setLayoutParams(lp);
        // The list must exist before adapter2 is built on it just below.
        imgsBeans = new ArrayList<>();

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rl2.setLayoutManager(llm);
        // With nested scrolling off, the image list scrolls together with the outer layout instead
        // of on its own.
        rl2.setNestedScrollingEnabled(false);
        adapter2 = new MyRlImgDetailAdapter(this, imgsBeans);
        adapter2.bindToRecyclerView(rl2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SkipUtils.toLookImgActivity(ShopDetailActivity.this, position, imgsBeans);
            }
        });
        srl.setEnableLoadMore(false);
        // Pull to refresh simply repeats the detail request; flush rebuilds every view from the
        // new reply.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks are ignored until the detail is loaded and while its banner list is
                // empty; the images are copied into an ArrayList for the viewer.
                if (gRoot == null || gRoot.getData().getBanner().size() == 0) {
                    return;
                }
                ArrayList<String> imgs = new ArrayList<>();
                imgs.addAll(gRoot.getData().getBanner());
                SkipUtils.toLookImgActivity(ShopDetailActivity.this, position, imgs);
            }
        });
        // The reply arrives later through flush; the animations built next depend on width and
        // height already set in init.
        getData();
        initOpenAnim();
        initCloseAnim();
    }

    /**
     * Sends userId and goodsId as a JSON object; the reply is routed to flush with the flag
     * "GetGoodDetail".
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("goodsId", id);
        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(this, Constant.Url_GetGoodDetail, json, this, "GetGoodDetail", false);
    }

    private void init() {
        // Screen size in pixels, used for the square banner and the animation pivots.
        width = getWindowManager().getDefaultDisplay().getWidth();
        height = getWindowManager().getDefaultDisplay().getHeight();
        setTitle(this, "商品详情");
        ivr = findViewById(R.id.ivr);
        rt_parent = findViewById(R.id.rt_parent);
        srl = findViewById(R.id.srl);
        setSmartRefreshLayout(srl, "1");
        tv_name = findViewById(R.id.tv_name);
        tv_kdf = findViewById(R.id.tv_kdf);
        tv_sell_num = findViewById(R.id.tv_sell_num);
        tv_pj_num = findViewById(R.id.tv_pj_num);
        tv_price = findViewById(R.id.tv_price);
        tv_price_oral = findViewById(R.id.tv_price_oral);
        tv_price_name = findViewById(R.id.tv_price_name);
        tv_price_team = findViewById(R.id.tv_price_team);
        tv_spike = findViewById(R.id.tv_spike);
        rlSpike = findViewById(R.id.rl_spike);
        ll_toolbar = findViewById(R.id.ll_toolbar);
        banner = findViewById(R.id.banner);
        rl = findViewById(R.id.rl);
        rl2 = findViewById(R.id.rl2);
        ll_color = findViewById(R.id.ll_color);
        ll_cart = findViewById(R.id.ll_cart);
        ll_service = findViewById(R.id.ll_service);
        ll_spec_sel = findViewById(R.id.ll_spec_sel);
        tv_fl = findViewById(R.id.tv_fl);
        fl_detail = findViewById(R.id.fl_detail);
        tv_add_cart = findViewById(R.id.tv_add_cart);
        tv_go_pay = findViewById(R.id.tv_go_pay);
        iv_cart = findViewById(R.id.iv_cart);
        countdownView = findViewById(R.id.countdownView);
        web = findViewById(R.id.web);
        llOrderTip = findViewById(R.id.ll_order_tip);
        tvOrderUser = findViewById(R.id.tv_order_user);
        tvOrderTime = findViewById(R.id.tv_order_time);
        ivOrderImg = findViewById(R.id.iv_order_img);
        ll_color.setOnClickListener(this);
        fl_detail.setOnClickListener(this);
        tv_add_cart.setOnClickListener(this);
        tv_go_pay.setOnClickListener(this);
        iv_cart.setOnClickListener(this);
        ll_cart.setOnClickListener(this);
        ll_service.setOnClickListener(this);
        // The timer runs this off the main thread, so it only posts what = 1 to handler, which
        // performs the request on the main thread.
        task = new TimerTask() {
            @Override
            public void run() {
                Log.e("GetOrderTip", "run-------------------------");
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setLoadsImagesAutomatically(true);
        web.requestFocus();
        // Returning true after loadUrl keeps followed links inside this same WebView.
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The market price is shown struck through.
        tv_price_team.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Banner height equals screen width, so the banner is square.
        CollapsingToolbarLayout.LayoutParams lp2 = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        banner.setLayoutParams(lp2);
        // Prepared asynchronously; isPrepared turns true only in onPrepared, and the AddCart
        // branch plays the sound only then.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
            }
        });
        // If setDataSource fails, the error is logged and isPrepared stays false, so no sound is
        // ever played.
        try {
            mMediaPlayer.setDataSource("http://img.shop.example/8630ca93-9b98-4f40-b2a6-1f0f60f7b39bFjapdL-O5upqL0xjjiiKe3X3nAVP.mp3");
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("mMediaPlayer", "e------------" + e);
        }
    }

    @Override
    public void goBack(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Needs both the loaded detail and the parsed param list; the background rotates
            // first, and dismissing the popup calls onDismiss to rotate it back.
            case R.id.fl_detail:
                if (gRoot == null || param == null)
                    return;
                rt_parent.startAnimation(openAnimation);
                PopupDetail popupDetail = new PopupDetail(this, R.layout.activity_shop_detail, param);
                w = popupDetail.onStart();
                w.setOnDismissListener(this);
                break;
            case R.id.iv_cart:
                SkipUtils.toCartActivity(this);
                break;
            case R.id.ll_color:
                type = "";
                showProduct();
                break;
            case R.id.tv_add_cart:
                type = "1";
                showProduct();
                break;
            // Buying needs a selected variant with stock above zero; otherwise a toast says stock
            // is short.
            case R.id.tv_go_pay:
                if (bean == null)
                    return;
                if (bean.getStock()>0) {
                    type = "2";
                    showProduct();
                }else {
                    ToastUtils.showToast(mContext,"商品库存不足，敬请期待");
                }
                break;
            // Confirm button inside PopupColor, whose click reaches this listener. It closes the
            // popup, copies the chosen product, goods id and count into bean, and refreshes the
            // price labels. Then it routes by type: "1" opens area selection, and the cart request
            // follows in event(); "2" opens the order screen with the goods name set; "" only
            // updates the display.
            case R.id.tv_pop_color_ok:
                Log.e("tv_pop_color_ok", "tv_pop_color_ok-------------popupColor---" + popupColor + "-------type------" + type);
                if (popupColor != null) {
                    w.dismiss();
                    bean = popupColor.getGoodsProductBean();
                    bean.setGoodId(gRoot.getData().getGoodsId());
                    bean.setBuyNum(popupColor.getNum());
                    setProduct();
                    if (!TextUtils.isEmpty(type) && type.equals("1")) {
                        Log.e("tv_pop_color_ok", "if----------------");
                        SkipUtils.toShopAreaActivity(this, true);
                    } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
                        Log.e("tv_pop_color_ok", "else-----if----------------");
                        Log.e("shopDetail", "spikeId---------" + spikeId);
                        bean.setName(gRoot.getData().getName());
                        SkipUtils.toOrderActivity(this, bean, null, TextUtils.isEmpty(goodType) ? "2" : goodType, spikeId);
                    }
                }
                break;
        }
    }

    /**
     * Does nothing before the detail and spec list are loaded. The popup is built only once, so
     * the curSpec and bean passed here are those at the first call.
     */
    private void showProduct() {
        if (gRoot == null || spec == null)
            return;
        rt_parent.startAnimation(openAnimation);
        if (popupColor == null)
            popupColor = new PopupColor(this, R.layout.activity_shop_detail, curSpec, spec, bean, gRoot.getData().getGoodsId(), TextUtils.isEmpty(spikeId) ? "1" : spikeId);
        w = popupColor.onStart();
        w.setOnDismissListener(this);
    }

    /**
     * Shows the selected variant's spec, price, stock, group price and struck-through market
     * price, using Tools.format for the amounts.
     */
    private void setProduct() {
        tv_fl.setText(bean.getSpec());
        tv_price.setText("￥" + Tools.format(bean.getPrice()));
        tv_pj_num.setText("库存:" + bean.getStock());
        tv_price_oral.setText("团购价:" + Tools.format(bean.getPrice_group()));
        tv_price_team.setText(Tools.format(bean.getPrice_market()));
    }

    /**
     * Called only from event() after an address arrives, and only when type is "1"; it sends the
     * goods, the product, the buy count and the chosen address id.
     */
    private void addCart() {
        if (bean != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", SharedPreferencesUtils.getUserId(mContext));
            map.put("goodsId", id);
            map.put("productId", bean.getId());
            map.put("num", String.valueOf(bean.getBuyNum()));
            map.put("addressId", aBean.getId());
            String json = new JSONObject(map).toString();
            HttpUtil.loadOk(this, Constant.Url_AddCart, json, this, "AddCart", true);
        }
    }

    /**
     * The request body is an empty JSON object; the reply is routed to flush under "GetOrderTip".
     */
    private void getOrderTip() {
        HashMap<String, String> map = new HashMap<>();
        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(this, Constant.Url_GetOrderTip, json, this, "GetOrderTip", false);
    }

    /**
     * Dispatches on the flag given to HttpUtil.loadOk, so each case parses its own response type.
     */
    @Override
    public void flush(String json, String flag) {
        super.flush(json, flag);
        switch (flag) {
            case "GetOrderTip":
                // Fills the tip strip with avatar, name and time, shows it, and hides it again 3
                // seconds later.
                OrderTipRoot tipRoot = JSON.parseObject(json, OrderTipRoot.class);
                ImgUtils.loader(mContext, tipRoot.getData().getAvator(), ivOrderImg);
                tvOrderUser.setText(tipRoot.getData().getName());
                tvOrderTime.setText(tipRoot.getData().getTimes());
                llOrderTip.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llOrderTip.setVisibility(View.GONE);
                    }
                }, 3000);
                break;
            case "GetGoodDetail":
                gRoot = JSON.parseObject(json, GoodDetailRoot.class);
                // The spike row and the countdown use the same rule: a nonzero category and a
                // non-empty spikeEnd.
                rlSpike.setVisibility(gRoot.getData().getCategory() != 0 && !TextUtils.isEmpty(gRoot.getData().getSpikeEnd()) ? View.VISIBLE : View.GONE);
                if (gRoot.getData().getCategory() != 0 && !TextUtils.isEmpty(gRoot.getData().getSpikeEnd())) {
                    try {
                        // Remaining seconds are (end - now) / 1000; for example, an end of
                        // 10:00:00 with now at 09:58:30 gives 90. If parsing fails, the exception
                        // is caught and no countdown starts, though the row stays visible.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date endTime = sdf.parse(gRoot.getData().getSpikeEnd());
                        Log.e("setCountTime", "setCountTime-----------------" + (endTime.getTime() - now.getTime()) / 1000);
                        countdownView.setCountTime((endTime.getTime() - now.getTime()) / 1000)
                                .setHourTvBackgroundRes(R.drawable.bg_countdown_time_white)
                                .setHourTvTextColorHex("#e83632")
                                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                                .setHourTvTextSize(12)
                                .setHourTvPadding(10, 5, 10, 5)
                                .setHourColonTvBackgroundColorHex("#00FFFFFF")
                                .setHourColonTvSize(18, 0)
                                .setHourColonTvTextColorHex("#ffffff")
                                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                                .setHourColonTvTextSize(12)
                                .setMinuteTvBackgroundRes(R.drawable.bg_countdown_time_white)
                                .setMinuteTvTextColorHex("#e83632")
                                .setMinuteTvTextSize(12)
                                .setMinuteColonTvSize(18, 0)
                                .setMinuteColonTvTextColorHex("#ffffff")
                                .setMinuteColonTvTextSize(12)
                                .setMinuteTvPadding(10, 5, 10, 5)
                                .setSecondTvBackgroundRes(R.drawable.bg_countdown_time_white)
                                .setSecondTvTextColorHex("#e83632")
                                .setSecondTvTextSize(12)
                                .setSecondTvPadding(10, 5, 10, 5)
                                .startCountDown()
                                .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                                    @Override
                                    public void onCountDownEnd() {
                                        // When the spike ends, the countdown is hidden, the label
                                        // reads as ended, and add to cart becomes unclickable and
                                        // greyed.
                                        Log.e("spike", "倒计时结束--------------------------------");
                                        isEnd = true;
                                        countdownView.setVisibility(View.GONE);
                                        tv_spike.setText("已结束");
                                        tv_add_cart.setClickable(false);
                                        tv_add_cart.setBackgroundColor(getResources().getColor(R.color.grey_7d));
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The detail images are replaced in place and the adapter is told to redraw.
                imgsBeans.clear();
                imgsBeans.addAll(gRoot.getData().getGoodsImg());
                adapter2.notifyDataSetChanged();
                tv_sell_num.setText("销量:" + gRoot.getData().getNumSale());
                tv_price_name.setText(gRoot.getData().getLevel() + ":");
                tv_kdf.setText("运费:" + Tools.format(gRoot.getData().getPostFee()));
                // A missing spec string yields an empty list, which hides the spec row and skips
                // spec matching.
                if (!TextUtils.isEmpty(gRoot.getData().getSpec())) {
                    spec = JSONArray.parseArray(gRoot.getData().getSpec(), SpecRoot.class);
                } else {
                    spec = new ArrayList<>();
                }
                // Takes the first value of each spec. For Color[Red, Blue] and Size[M], curSpec
                // becomes "Color:Red*Size:M", with "*" only between entries. Each spec needs at
                // least one value for get(0).
                curSpec = "";
                for (int i = 0; i < spec.size(); i++) {
                    curSpec += spec.get(i).getSpec_name() + ":";
                    curSpec += spec.get(i).getSpec_values().get(0).getSpec_value_name();
                    if (i != spec.size() - 1) {
                        curSpec += "*";
                    }
                }
                ll_spec_sel.setVisibility(spec.size() == 0 ? View.GONE : View.VISIBLE);
                Log.e("GetGoodDetail", "curSpec---------" + curSpec);
                // With specs, the variant whose spec string equals curSpec exactly is chosen.
                if (spec.size() > 0) {
                    for (int i = 0; i < gRoot.getData().getProductList().size(); i++) {
                        if (gRoot.getData().getProductList().get(i).getSpec().equals(curSpec)) {
                            bean = gRoot.getData().getProductList().get(i);
                            break;
                        }
                    }
                    // If no variant matches, the first is taken and its spec becomes curSpec, so
                    // the popup starts on a variant that exists.
                    if (bean == null) {  //没有默认规格组合的产品时取第一个
                        bean = gRoot.getData().getProductList().get(0);
                        curSpec = bean.getSpec();
                    }
                } else {
                    // Without specs the first product is used, and for spike goods its price is
                    // replaced by the goods-level price. Either way, the product list must not be
                    // empty.
                    bean = gRoot.getData().getProductList().get(0);
                    if (!TextUtils.isEmpty(spikeId))
                        bean.setPrice(gRoot.getData().getPrice());

                }
                // Parameter list shown later by PopupDetail.
                param = JSONArray.parseArray(gRoot.getData().getParam(), ParamRoot.class);
                banner.setImageLoader(new PicassoImageLoader())
                        .setImages(gRoot.getData().getBanner())
                        .start();
                tv_name.setText(gRoot.getData().getName());
                // Runs last because it reads the bean chosen above.
                setProduct();
                break;
            case "AddCart":
                // If the sound is still playing from an earlier add, it is stopped and prepared
                // again synchronously so it restarts from the beginning; a failed prepare clears
                // isPrepared and stops further playback.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    try {
                        mMediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        isPrepared = false;
                    }
                }
                if (isPrepared)
                    mMediaPlayer.start();
                ToastUtils.showToast(mContext, "加入购物车成功");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops new tip messages after the screen closes.
        timer.cancel();
        EventBus.getDefault().unregister(this);
        // The player is stopped only if it is playing, then released and cleared.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.release();
        mMediaPlayer = null;
        // Event_good_end carries position, so subscribers learn which item's spike ended.
        if (isEnd)
            EventBus.getDefault().post(new EventMsg(Constant.Event_good_end, position));
    }

    @Subscribe
    public void event(EventMsg em) {
        switch (em.getFlag()) {
            case Constant.Event_area:
                aBean = (AddressRoot.DataBean) em.getO();
                if ("1".equals(type)) addCart();
                break;
        }
    }

    /**
     * 关闭动画
     */
    private void initCloseAnim() {
        // Same pivot at the screen centre as the open animation but with the final flag false; 200
        // ms with fillAfter, so the view keeps its end state.
        closeAnimation = new Rotate3dxAnimation(0, 0, width / 2, height / 2, 0, false);
        closeAnimation.setDuration(200);
        closeAnimation.setFillAfter(true);
        closeAnimation.setInterpolator(new AccelerateInterpolator());
    }

    /**
     * 打开动画
     */
    private void initOpenAnim() {
        // Played on rt_parent whenever a popup opens; setFillAfter holds the rotated state until
        // closeAnimation runs.
        openAnimation = new Rotate3dxAnimation(0, 0, width / 2, height / 2, 0, true);
        openAnimation.setDuration(200);
        openAnimation.setFillAfter(true);
        openAnimation.setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The image viewer handles key events first; only keys it declines reach the default
        // handling.
        return ivr.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * 弹窗关闭后恢复背景并播放关闭动画
     */
    @Override
    public void onDismiss() {
        // Restores full window background alpha before rotating the background back.
        Tools.backgroundAlpha(this, 1f);
        rt_parent.startAnimation(closeAnimation);
    }

    /**
     * Set once in onCreate; the only time base for the spike countdown.
     */
    private Date now;

    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs there;
     * what = 1 comes from the timer task and triggers getOrderTip.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("GetOrderTip", "handler----------what---------------1");
            switch (msg.what) {
                case 1:
                    getOrderTip();
                    break;
                default:
                    break;
            }
        }
    };
}
