/*
 * Builds the shop home screen and keeps it filled with data from the server: a looping banner
 * pager, a scrolling notice marquee, a two-column paged list of recommended goods, two fixed
 * "about" entries and a short-lived new-order popup. Each request goes through HttpUtil.loadOk
 * with a flag string, and the answer comes back into flush, which switches on that same flag to
 * parse the JSON and update the matching views. Pull-to-refresh and load-more share pageNumber
 * with flush, which decides whether a page replaces or extends the list. A Timer fires on a
 * background thread and hands off to a main-thread Handler, which requests the order tip every 30
 * seconds after a 5 second delay.
 */
package com.example.shopat.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.activity.LoginActivity;
import com.example.shopat.adapter.MyHomeAboutAdapter;
import com.example.shopat.adapter.MyHomeRecommendAdapter;
import com.example.shopat.base.BaseFragment;
import com.example.shopat.root.BannerRoot;
import com.example.shopat.root.HomeNoticeRoot;
import com.example.shopat.root.HomeRecommendListRoot;
import com.example.shopat.root.LoopBean;
import com.example.shopat.root.OrderTipRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhengsr.viewpagerlib.anim.MzTransformer;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the shortcut rows and the message icon, and as the response
 * sink for every request it starts, since each request passes this together with a flag.
 */
public class HomeFragment extends BaseFragment {

    private RecyclerView rlRecommend;
    private SmartRefreshLayout srl;
    /**
     * One-based page index for the recommend list: refresh sets it to 1, load-more adds one before
     * the request, and flush treats 1 as "replace the list" and anything higher as "append".
     */
    private int pageNumber = 1;

    private NestedScrollView nestedScrollView;
    private LinearLayout llTop;

    private EditText etSearch;

    //推荐商品列表
    private HomeRecommendListRoot recommendListRoot;
    /**
     * The adapter is built over this exact list object, so it is only ever cleared and refilled in
     * place, never reassigned, or the adapter would keep showing the old list.
     */
    private List<HomeRecommendListRoot.DataBean.ListBean> recommendList;
    private MyHomeRecommendAdapter recommendAdapter;

    /**
     * Notice titles for the marquee, rebuilt from scratch on every notice response.
     */
    private List<String> info;
    private MarqueeView marqueeView;

    private LinearLayout llGoodTeam, llGoodSpike, llTeamIntro, llSystem;
    private LinearLayout llAboutMore;

    /**
     * Last parsed banner response; the banner click listener and the pager item binder both index
     * into its data list by position, so they rely on it having been loaded first.
     */
    private BannerRoot bannerRoot;
    private BannerViewPager mBannerCountViewPager;
    private ImageView ivBannerBg;
    private FrameLayout flBanner;

    /**
     * 底部指示器
     */
    private TransIndicator zoomIndicator;

    private Banner banner;

    private RecyclerView rlAbout;

    /**
     * Holds the two fixed entries built in init; their order matters because the item click
     * handler maps position 0 and 1 to different screens.
     */
    private List<Map<String, String>> aboutList;
    private MyHomeAboutAdapter aboutAdapter;

    private Toolbar toolbar;

    /**
     * Root view cached across view re-creation, so inflating, wiring listeners, the first notice
     * and recommend loads and the timer start all happen only once per fragment instance.
     */
    private View v;

    private ImageView ivMsg;

    private TextView tvMsgNum;

    private TextView tvOrderUser, tvOrderTime;

    private ImageView ivOrderImg;

    private LinearLayout llOrderTip;

    /**
     * The position argument is not used; every call returns a plain new fragment.
     */
    public static HomeFragment newInstance(int position) {
        return new HomeFragment();
    }

    //获取新订单定时器
    private final Timer timer = new Timer();
    /**
     * Created in init and scheduled in onCreateView, so init must run before the schedule call or
     * a null task would be passed.
     */
    private TimerTask task;
    /**
     * Created during field initialisation on the thread that builds the fragment, so its messages
     * are handled there and getOrderTip runs off the timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("GetOrderTip", "handler----------what---------------1");
            //执行UI操作
            switch (msg.what) {
                // what = 1 is the only message the timer task sends; any other value is ignored.
                case 1:
                    getOrderTip();
                    break;
                default:
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and sets up; later calls reuse the cached view and skip
        // straight to the banner load.
        if (v == null) {
            v = View.inflate(getActivity(), R.layout.fragment_home, null);
            init(v);

            // Full width and content height, so the top bar grows by the padding added next
            // instead of being clipped.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pads the top bar by the status bar height so its contents sit below a transparent
            // status bar.
            llTop.setPadding(0, (int) getStatusBarHeight(), 0, 0); //状态栏透明
            llTop.setLayoutParams(lp);
            Log.e("getStatusBarHeight", "lp3--------------" + (int) getStatusBarHeight());
            FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The banner pager height in pixels is picked from the status bar height bracket, for
            // example a height of 60 lands in the second branch and gets 650, 100 gets 670, and
            // anything above 110 falls to the last branch and gets 650.
            if ((int) getStatusBarHeight() <= 54) {
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 680);
                mBannerCountViewPager.setLayoutParams(lp2);
            } else if ((int) getStatusBarHeight() > 54 && (int) getStatusBarHeight() <= 64) {
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 650);
                mBannerCountViewPager.setLayoutParams(lp2);
            } else if ((int) getStatusBarHeight() > 64 && (int) getStatusBarHeight() <= 84) {
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 700);
                mBannerCountViewPager.setLayoutParams(lp2);
            } else if ((int) getStatusBarHeight() > 84 && (int) getStatusBarHeight() <= 110) {
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 670);
                mBannerCountViewPager.setLayoutParams(lp2);
            } else {
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 650);
                mBannerCountViewPager.setLayoutParams(lp2);
            }
            // The scroll view fills the whole frame so the top bar overlays it rather than pushing
            // it down.
            nestedScrollView.setLayoutParams(lp3);
            // Notices and recommendations load here only on first inflation; after that they
            // reload only through pull-to-refresh.
            getNotice();
            getRecommend();

            //设置定时器
            timer.schedule(task, 5000, 30000);
        }
        // Runs on every view creation, cached or not, so banner data and the login check in flush
        // are repeated each time the view comes back.
        getBanner();
        return v;
    }

    /**
     * Looks up every view, wires all listeners and builds both adapters; it must run before any
     * request so that flush finds the views and lists it writes to.
     */
    private void init(View v) {
        srl = v.findViewById(R.id.srl);
        banner = v.findViewById(R.id.banner);
        marqueeView = v.findViewById(R.id.marqueeView);
        rlRecommend = v.findViewById(R.id.rl_recommend);
        rlAbout = v.findViewById(R.id.rl_about);
        ivMsg = v.findViewById(R.id.iv_msg);
        ivBannerBg = v.findViewById(R.id.iv_banner_bg);
        etSearch = v.findViewById(R.id.editText);
        llGoodTeam = v.findViewById(R.id.ll_good_team);
        llGoodSpike = v.findViewById(R.id.ll_good_spike);
        llTeamIntro = v.findViewById(R.id.ll_team_introduce);
        llSystem = v.findViewById(R.id.ll_system);
        toolbar = v.findViewById(R.id.toolbar);
        nestedScrollView = v.findViewById(R.id.nsv_good_root);
        llTop = v.findViewById(R.id.ll_middle_top);
        llAboutMore = v.findViewById(R.id.ll_about_more);
        mBannerCountViewPager = v.findViewById(R.id.loop_viewpager);
        flBanner = v.findViewById(R.id.fl_banner);
        zoomIndicator = v.findViewById(R.id.bottom_scale_layout);
        tvMsgNum = v.findViewById(R.id.tv_msg_num);
        llOrderTip = v.findViewById(R.id.ll_order_tip);
        tvOrderUser = v.findViewById(R.id.tv_order_user);
        tvOrderTime = v.findViewById(R.id.tv_order_time);
        ivOrderImg = v.findViewById(R.id.iv_order_img);

        // Starts fully transparent, which matches the alpha the scroll listener gives at scrollY
        // 0.
        llTop.setBackgroundColor(Color.argb(0, 227, 47, 92));

        // All six views route to onClick in this class, which switches on the view id.
        llGoodTeam.setOnClickListener(this);
        llGoodSpike.setOnClickListener(this);
        llTeamIntro.setOnClickListener(this);
        llSystem.setOnClickListener(this);
        llAboutMore.setOnClickListener(this);
        ivMsg.setOnClickListener(this);

        // The timer thread must not touch views or start requests tied to the UI, so the task only
        // posts a what = 1 message for the handler to act on.
        task = new TimerTask() {
            @Override
            public void run() {
                //需要做的事:发送消息
                Log.e("GetOrderTip", "run-------------------------");
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // Page 1 must be set before getRecommend so both the request and flush see it; banner and
        // notices reload too.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                getBanner();
                getNotice();
                getRecommend();
            }
        });
        // The page number goes up before the request is sent, so the request asks for the next
        // page and flush appends it.
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                getRecommend();
            }
        });

        // Fades the top bar in over the first 10 pixels of scrolling and keeps it opaque after
        // that.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: scrollY 4 gives alpha 0.4 and an alpha byte of 102, while scrollY 10 or
                // more gives 1 and 255.
                float alpha = 0;
                if (scrollY >= 10) {
                    alpha = 1;
                } else {
                    alpha = scrollY / 10f;
                }
                int alphaInt = (int) (255 * alpha);
                // Caps the byte at the largest value Color.argb accepts.
                if (alphaInt > 255) {
                    alphaInt = 255;
                }
                llTop.setBackgroundColor(Color.argb(alphaInt, 227, 47, 92));
            }
        });

        //公告列表
        info = new ArrayList<>();
        //推荐列表
        recommendList = new ArrayList<>();

        // Fixed entries with a title and a subtitle; they are not replaced by any server response.
        aboutList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("title", "鸿远文化");
        map.put("title_sec", "因爱相聚，为梦而战。");
        aboutList.add(map);

        Map<String, String> map1 = new HashMap<>();
        map1.put("title", "鸿远精神");
        map1.put("title_sec", "加入我，成就你。");
        aboutList.add(map1);

        // Only the keyboard search action is handled; other editor actions pass through untouched.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearch.getText().toString();
                    // An empty query shows a toast and does not navigate.
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        //搜索
                        hideInput();
                        SkipUtils.toGoodsSearchListActivity(getActivity(), key);
                        // The box is cleared after starting the search so returning to this screen
                        // shows an empty field.
                        etSearch.setText("");
                    }
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        // Started on the still-empty list so the marquee is set up; flush restarts it once notice
        // titles arrive.
        marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {

            }
        });

        // Uses the position to read the goods id from bannerRoot, so it only works after a banner
        // response has been parsed.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banners with no goods id do nothing on click.
                if (!TextUtils.isEmpty(bannerRoot.getData().get(position).getGoodsId())) {
                    SkipUtils.toGoodDetailActivity(getActivity(), bannerRoot.getData().get(position).getGoodsId());
                }
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Two-column grid; nested scrolling is turned off so the outer NestedScrollView scrolls
        // the whole page instead of the list scrolling on its own.
        GridLayoutManager gm = new GridLayoutManager(getActivity(), 2);
        rlRecommend.setLayoutManager(gm);
        rlRecommend.setFocusable(false);
        rlRecommend.setNestedScrollingEnabled(false);

        // Bound to recommendList, which flush fills; notifyDataSetChanged there refreshes the
        // grid.
        recommendAdapter = new MyHomeRecommendAdapter(getActivity(), recommendList);
        recommendAdapter.bindToRecyclerView(rlRecommend);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the id by position from the same list the adapter shows, so the two always
                // match.
                SkipUtils.toGoodDetailActivity(getActivity(), recommendList.get(position).getId());
            }
        });

        GridLayoutManager gm2 = new GridLayoutManager(getActivity(), 2);
        rlAbout.setLayoutManager(gm2);
        rlAbout.setFocusable(false);
        rlAbout.setNestedScrollingEnabled(false);

        aboutAdapter = new MyHomeAboutAdapter(getActivity(), aboutList);
        aboutAdapter.bindToRecyclerView(rlAbout);
        aboutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 opens the text page and position 1 the video page, following the
                // order aboutList was built in.
                switch (position) {
                    case 0:
                        SkipUtils.toAboutTxtActivity(getActivity());
                        break;
                    case 1:
                        SkipUtils.toAboutVideoActivity(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 获取轮播头部图片
     */
    private void getBanner() {
        // Sends the stored user id and token; the banner answer is also where flush checks for the
        // code that forces a return to login.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("token", SharedPreferencesUtils.getUserToken(mContext));
        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(getActivity(), Constant.Url_GetHomeBanner, json, this, "GetBanner", false);
    }

    /**
     * 获取公告列表
     */
    private void getNotice() {
        // Sends an empty JSON object, "{}", as the body.
        Map<String, String> map = new HashMap<>();
        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(getActivity(), Constant.Url_GetHomeNotice, json, this, "GetHomeNotice", false);
    }

    /**
     * 获取关于我们信息
     */
    private void getAbout() {
        Map<String, String> map = new HashMap<>();
        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(getActivity(), Constant.Url_GetHomeAbout, json, this, "GetHomeAbout", false);
    }

    /**
     * 获取推荐列表
     */
    private void getRecommend() {
        // Asks for pageNumber with a fixed page size of 10; the answer's hasNextPage flag decides
        // whether load-more stays enabled.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("pageNum", String.valueOf(pageNumber));
        map.put("pageSize", "10");
        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(getActivity(), Constant.Url_GetHomeRecommend, json, this, "GetHomeRecommend", false);
    }

    /**
     * 获取新订单消息
     */
    private void getOrderTip() {
        // Called only from the handler, so it runs on each timer tick once the view has been
        // created.
        Map<String, String> map = new HashMap<>();
        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(getActivity(), Constant.Url_GetOrderTip, json, this, "GetOrderTip", false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                Log.e("ChatClient", "ChatClient----------------" + ChatClient.getInstance().isLoggedInBefore());
                // When a chat login already exists the user goes straight to chat; otherwise the
                // code logs in first and navigates only on success, so a failed login leaves the
                // user on this screen.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    // A non-empty stored name opens the queue screen with that name, an empty one
                    // opens the plain chat screen.
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getEmName(mContext))) {
                        SkipUtils.toChatQueueActivity(getActivity(), SharedPreferencesUtils.getEmName(mContext));
                    } else {
                        SkipUtils.toChatActivity(getActivity());
                    }
                } else {
                    // Logs in to the chat client with the stored user id passed as both the first
                    // and second arguments.
                    ChatClient.getInstance().login(SharedPreferencesUtils.getUserId(mContext), SharedPreferencesUtils.getUserId(mContext), new com.hyphenate.helpdesk.callback.Callback() {
                        @Override
                        public void onSuccess() {
                            if (!TextUtils.isEmpty(SharedPreferencesUtils.getEmName(mContext))) {
                                SkipUtils.toChatQueueActivity(getActivity(), SharedPreferencesUtils.getEmName(mContext));
                            } else {
                                SkipUtils.toChatActivity(getActivity());
                            }

                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                }
                break;
            case R.id.ll_team_introduce:
                SkipUtils.toTeamIntroActivity(getActivity());
                break;
            case R.id.ll_system:
                SkipUtils.toSystemNoticeActivity(getActivity());
                break;
            case R.id.ll_good_team:
                SkipUtils.toHomeSaleActivity(getActivity());
                break;
            case R.id.ll_good_spike:
                SkipUtils.toOfficialActivity(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void flush(String json, String flag) {
        super.flush(json, flag);
        switch (flag) {
            case "GetBanner":
                bannerRoot = JSON.parseObject(json, BannerRoot.class);
                Log.e("GetBanner", "GetBanner------------" + bannerRoot.getCode());
                // Response code 6667 removes the push alias, logs out of chat, blanks the stored
                // id and token, shows a toast and opens LoginActivity in a new task before
                // finishing.
                if (bannerRoot.getCode() == 6667) {
                    JPushInterface.deleteAlias(mContext, 2);
                    ChatClient.getInstance().logout(true, null);
                    SharedPreferencesUtils.saveUserId(mContext, "");
                    SharedPreferencesUtils.saveUserToken(mContext, "");
                    ToastUtils.showToast(getActivity(), "你的账号在另一台设备登录，可能密码已泄露");
                    Intent in = new Intent(mContext, LoginActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);
                    finish();
                } else {
                    // The first banner's link url image fills the background behind the pager;
                    // with no banners the background is left as it was.
                    if (bannerRoot.getData().size() > 0) {
                        ImgUtils.loaderSquare(mContext, bannerRoot.getData().get(0).getLinkUrl(), ivBannerBg);
                    }
                    // Clears the indicator before the pager is bound again, since this branch runs
                    // on every banner load.
                    zoomIndicator.removeAllViews();

                    // Each LoopBean stores its index so the item binder can look up the matching
                    // entry in bannerRoot.
                    List<LoopBean> loopBeens = new ArrayList<>();
                    for (int i = 0; i < bannerRoot.getData().size(); i++) {
                        LoopBean bean = new LoopBean();
                        bean.url = bannerRoot.getData().get(i).getImgUrl();
                        bean.linkurl = bannerRoot.getData().get(i).getLinkUrl();
                        bean.text = "";
                        bean.goodId = bannerRoot.getData().get(i).getGoodsId();
                        bean.position = i;
                        loopBeens.add(bean);
                    }
                    PageBean bean = new PageBean.Builder<LoopBean>()
                            .setDataObjects(loopBeens)
                            //传进去指示器，内部会去处理
                            .setIndicator(zoomIndicator)
                            .builder();

                    //设置viewpager滚动动画
                    mBannerCountViewPager.setPageTransformer(false, new MzTransformer());
                    mBannerCountViewPager.setPageListener(bean, R.layout.loop_layout, new PageHelperListener<LoopBean>() {
                        /**
                         * 获取item布局
                         */
                        @Override
                        public void getItemView(View view, final LoopBean data) {
                            ImageView imageView = view.findViewById(R.id.loop_icon);
                            ImageView ivBg = view.findViewById(R.id.iv_banner_bg);
                            // Both images for a page come from bannerRoot by the stored position:
                            // the image url for the foreground and the link url for the
                            // background.
                            ImgUtils.loaderSquare(mContext, bannerRoot.getData().get(data.position).getImgUrl(), imageView);
                            ImgUtils.loaderSquare(mContext, bannerRoot.getData().get(data.position).getLinkUrl(), ivBg);

                            // Goods with an empty id are skipped here just as in the banner click
                            // listener.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(data.goodId)) {
                                        SkipUtils.toGoodDetailActivity(getActivity(), data.goodId);
                                    }
                                }
                            });
                        }
                    });
                }
                break;

            case "GetHomeNotice":
                HomeNoticeRoot nRoot = JSON.parseObject(json, HomeNoticeRoot.class);
                // Cleared before refilling so repeated loads do not pile up duplicate notices.
                info.clear();
                for (int i = 0; i < nRoot.getData().size(); i++) {
                    info.add(nRoot.getData().get(i).getTitle());
                }
                marqueeView.startWithList(info);
                break;

            case "GetHomeRecommend":
                recommendListRoot = JSON.parseObject(json, HomeRecommendListRoot.class);
                // Both spinners are stopped because the same response answers a refresh and a
                // load-more.
                srl.finishLoadMore(true);
                srl.finishRefresh(true);
                // Load-more is switched off when the server reports no next page, so pageNumber
                // stops growing at the last page.
                srl.setEnableLoadMore(recommendListRoot.getData().isHasNextPage());

                // Example: after a refresh, page 1 with 10 items replaces the list; a load-more
                // then brings page 2 and the list grows to 20.
                if (pageNumber == 1) {
                    recommendList.clear();
                }
                recommendList.addAll(recommendListRoot.getData().getList());
                recommendAdapter.notifyDataSetChanged();
                break;

            case "GetOrderTip":
                OrderTipRoot tipRoot = JSON.parseObject(json, OrderTipRoot.class);
                // Fills the popup from the response, shows it, and hides it again 3000 ms later.
                ImgUtils.loader(mContext, tipRoot.getData().getAvator(), ivOrderImg);
                tvOrderUser.setText(tipRoot.getData().getName());
                tvOrderTime.setText(tipRoot.getData().getTimes());
                llOrderTip.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //延时执行代码
                        llOrderTip.setVisibility(View.GONE);
                    }
                }, 3000);
                break;

            case "GetHomeAbout":
                break;

            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停轮播
        mBannerCountViewPager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("ChatClient", "unreadMessagesCount---------------------" + ChatClient.getInstance().isLoggedInBefore());
        // The unread badge is updated only when a chat login exists; otherwise it keeps its last
        // state.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            Conversation conversation = ChatClient.getInstance().chatManager().getConversation("YOUR_IM_SERVICE_ID");
            int count = conversation.unreadMessagesCount();
            Log.e("ChatClient", "unreadMessagesCount---------------------" + count);
            tvMsgNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the order-tip schedule and drops any queued tick messages so no further order
        // requests are started.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);  //已发出未处理的定时消息也不再取新订单
    }

}
