/*
 * Main screen with five bottom tabs that switch between the home and review fragments, a category
 * pager, the shopping cart and a personal menu, all in one layout shown or hidden by showTab. Tab
 * and menu rows are built as TextViews whose clicks all come back to onClick, which dispatches by
 * parent view. Each request goes through load with the user id and a tag, and flush updates the
 * matching part by tag; cart edits keep the edited item in fields until their reply arrives.
 * EventBus messages reload the user info or close the screen on logout.
 */
package com.example.shopat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyCartGoodAdapter;
import com.example.shopat.adapter.MyTitleFragmentAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.fragment.HomeFragment;
import com.example.shopat.fragment.OrderExamineFragment;
import com.example.shopat.fragment.RlFragment;
import com.example.shopat.root.CartListRoot;
import com.example.shopat.root.HomeCateRoot;
import com.example.shopat.root.MineRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.example.shopat.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 描述：主页面，底部标签：首页、分类、治沙中心、购物车、我的
 */
public class HomeActivity extends BaseActivity implements MyCartGoodAdapter.ItemClick {

    /**
     * Order matters: tab i is child i of ll_tab and flag i+1 in showTab and in the flag intent
     * extra.
     */
    private static final String[] TABS = {"首页", "分类", "治沙中心", "购物车", "我的"};
    /**
     * Row labels for ll_mine; the case numbers in toMine follow this order, e.g. case 4 is the
     * income row.
     */
    private static final String[] MINE_ROWS = {"设置", "全部订单", "售后订单", "搜索订单", "收益", "个人收益", "自营",
            "个人业绩", "团队业绩", "我的团队", "荣誉证书", "邀请海报", "意见反馈", "常见问题", "收货点", "收单搜索", "发货点", "注销账号"};

    private LinearLayout llTab, llMine;
    private View flContent, llCate, llCart, svMine;
    private TabLayout tabCate;
    private ViewPager vpCate;
    private TextView tvCartTotal, tvMineUser;
    /**
     * Both fragments are created once and kept for the activity's life, so switching tabs reuses
     * them.
     */
    private HomeFragment homeFragment = HomeFragment.newInstance(0);
    private OrderExamineFragment examineFragment = OrderExamineFragment.newInstance();
    private List<CartListRoot.DataBean.CartListBean> cartList = new ArrayList<>();
    private MyCartGoodAdapter cartAdapter;
    /**
     * The cart item and new count of the last quantity or delete request, applied when its reply
     * comes back in flush.
     */
    private CartListRoot.DataBean.CartListBean editItem;
    /**
     * totalNum and totalMoney hold the last showTotal result and are passed on at checkout.
     */
    private String editNum, totalNum, totalMoney;
    /**
     * Null until the first MineMsg reply; toMine holds back the rows that need it until then.
     */
    private MineRoot.DataBean mineBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a saved user id the screen hands off to login and closes before building any
        // views.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId(mContext))) {
            SkipUtils.toLoginActivity(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_home);
        flContent = findViewById(R.id.fl_content);
        llCate = findViewById(R.id.ll_cate);
        llCart = findViewById(R.id.ll_cart);
        svMine = findViewById(R.id.sv_mine);
        llTab = findViewById(R.id.ll_tab);
        llMine = findViewById(R.id.ll_mine);
        tabCate = findViewById(R.id.tab_cate);
        vpCate = findViewById(R.id.vp_cate);
        tvCartTotal = findViewById(R.id.tv_cart_total);
        tvMineUser = findViewById(R.id.tv_mine_user);
        for (String tab : TABS) {
            // Zero width with weight 1 splits the tab bar equally among the five tabs.
            addRow(llTab, tab).setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        for (String row : MINE_ROWS) {
            addRow(llMine, row);
        }
        findViewById(R.id.tv_cart_invalid).setOnClickListener(this);
        findViewById(R.id.tv_cart_settle).setOnClickListener(this);
        RecyclerView rlCart = findViewById(R.id.rl_cart);
        rlCart.setLayoutManager(new LinearLayoutManager(this));
        cartAdapter = new MyCartGoodAdapter(this, this, cartList, 0);
        cartAdapter.bindToRecyclerView(rlCart);
        // Registered only after a user id was found, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        open(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest launch, so later reads see the new extras.
        setIntent(intent);
        open(intent);
    }

    //点开的推送通知以启动 intent 带来 noticeSysId
    private void open(Intent intent) {
        // Without a flag extra the home tab (1) is shown.
        showTab(intent.getIntExtra("flag", 1));
        if (intent.hasExtra("noticeSysId")) {
            SkipUtils.toReceiveDetailActivity(this, intent.getStringExtra("noticeSysId"));
        }
    }

    private TextView addRow(LinearLayout parent, String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        // Tab labels are centered and menu rows left-aligned; every row uses this activity as its
        // click listener.
        tv.setGravity(Gravity.CENTER_VERTICAL | (parent == llTab ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT));
        tv.setPadding(8, 24, 8, 24);
        tv.setOnClickListener(this);
        parent.addView(tv);
        return tv;
    }

    //1 首页，2 分类，3 治沙中心，4 购物车，5 我的
    private void showTab(int flag) {
        // Child i is highlighted when i equals flag - 1, e.g. flag 4 colors the fourth tab, the
        // cart.
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) llTab.getChildAt(i)).setTextColor(getResources().getColor(i == flag - 1 ? R.color.green : R.color.grey_7d));
        }
        // Home and the review center share fl_content, so both flag 1 and flag 3 show it.
        flContent.setVisibility(flag == 1 || flag == 3 ? View.VISIBLE : View.GONE);
        llCate.setVisibility(flag == 2 ? View.VISIBLE : View.GONE);
        llCart.setVisibility(flag == 4 ? View.VISIBLE : View.GONE);
        svMine.setVisibility(flag == 5 ? View.VISIBLE : View.GONE);
        if (flag == 1 || flag == 3) {
            //两页都留在 fl_content 中，切换时只隐藏另一页：首页的新订单定时器随首页一直运行
            Fragment show = flag == 1 ? homeFragment : examineFragment, hide = flag == 1 ? examineFragment : homeFragment;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Adding only when not yet added keeps a single instance of each fragment in the
            // container.
            if (!show.isAdded()) ft.add(R.id.fl_content, show);
            if (hide.isAdded()) ft.hide(hide);
            // commitNow applies the change at once rather than later, so both fragments are in
            // their new state before the next tab switch.
            ft.show(show).commitNow();
        } else if (flag == 2 && vpCate.getAdapter() == null) {
            load(Constant.Url_GetHomeCate, "HomeCate");
        } else if (flag == 4) {
            // The cart, like the user info below, is fetched again on every visit to its tab.
            load(Constant.Url_GetCartList, "CartList");
        } else if (flag == 5) {
            load(Constant.Url_GetMineMsg, "MineMsg");
        }
    }

    /**
     * keyValues must come in key, value pairs, e.g. "id", "7", "num", "3" adds two entries; the
     * user id is always included.
     */
    private void load(String url, String tag, String... keyValues) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        HttpUtil.loadOk(this, url, new JSONObject(map).toString(), this, tag, false);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by parent first, then by id; a tab maps to its child index plus
        // one as the flag.
        if (v.getParent() == llTab) {
            showTab(llTab.indexOfChild(v) + 1);
        } else if (v.getParent() == llMine) {
            // Menu row numbers are the child index minus one, so case 0 belongs to the child at
            // index 1 of ll_mine.
            toMine(llMine.indexOfChild(v) - 1);
        } else if (v.getId() == R.id.tv_cart_invalid) {
            SkipUtils.toCartInvalidActivity(this);
        } else if (v.getId() == R.id.tv_cart_settle) {
            // Only checked items are sent: their ids, plus the items themselves as JSON, with the
            // totals from the last showTotal.
            ArrayList<String> cartIds = new ArrayList<>();
            List<CartListRoot.DataBean.CartListBean> selected = new ArrayList<>();
            for (CartListRoot.DataBean.CartListBean item : cartList) {
                if (item.isXz()) {
                    cartIds.add(item.getId());
                    selected.add(item);
                }
            }
            if (cartIds.isEmpty()) {
                ToastUtils.showToast(mContext, "请选择商品");
                return;
            }
            SkipUtils.toOrderActivity(this, new ArrayList<String>(), cartIds, totalNum, totalMoney, JSON.toJSONString(selected));
        }
    }

    private void toMine(int row) {
        //用户信息未到时，用到它的行先重新获取
        if (mineBean == null && (row == 0 || row >= 4 && row <= 10)) {
            ToastUtils.showToast(mContext, "正在获取用户信息");
            load(Constant.Url_GetMineMsg, "MineMsg");
            return;
        }
        // Rows 6 and 7 pass the personal achievement as a float; they lie in the range checked
        // above, so mineBean is set when they use it.
        float person = mineBean == null ? 0 : mineBean.getMyAchieve().floatValue();
        switch (row) {
            case 0: SkipUtils.toSettingActivity(this, mineBean); break;
            case 1: SkipUtils.toOrderAllActivity(this, 0); break;
            case 2: SkipUtils.toOrderRefundListActivity(this); break;
            case 3: SkipUtils.toOrderSearchListActivity(this); break;
            case 4: SkipUtils.toMineIncomeActivity(this, mineBean); break;
            case 5: SkipUtils.toMineProfitActivity(this, mineBean, mineBean.getProfit()); break;
            case 6: SkipUtils.toMineAutarkyActivity(this, mineBean, person); break;
            case 7: SkipUtils.toMineAchievePersonActivity(this, mineBean, person); break;
            case 8: SkipUtils.toMineAchieveTeamActivity(this, mineBean, mineBean.getTeamAchieve().floatValue()); break;
            case 9: SkipUtils.toMineTeamActivity(this, mineBean); break;
            case 10: SkipUtils.toMineCertActivity(this, mineBean); break;
            case 11: SkipUtils.toMineInviteActivity(this); break;
            case 12: SkipUtils.toMineSuggestActivity(this); break;
            case 13: SkipUtils.toMineQuestionActivity(this); break;
            case 14: SkipUtils.toMineCollectActivity(this); break;
            case 15: SkipUtils.toMiddleSearchActivity(this); break;
            case 16: SkipUtils.toMineOutActivity(this); break;
            case 17: SkipUtils.toMineCancelActivity(this); break;
        }
    }

    @Override
    public void onItemClickListener(int adapterPosition, int position, CartListRoot.DataBean.CartListBean item, String type) {
        switch (type) {
            case "xz":
                // Toggling is local only; the total is recomputed without a request.
                item.setXz(!item.isXz());
                cartAdapter.notifyDataSetChanged();
                showTotal();
                break;
            case "reduce":
            case "add":
                editItem = item;
                // The new count is computed before the request, e.g. num "3" with reduce gives
                // "2"; the list keeps "3" until the reply arrives.
                editNum = String.valueOf(Integer.parseInt(item.getNum()) + (type.equals("add") ? 1 : -1));
                load(Constant.Url_EditCartNum, "EditCartNum", "id", item.getId(), "num", editNum);
                break;
            case "delete":
                editItem = item;
                // The row stays in the list until the DelCart reply confirms the delete.
                load(Constant.Url_DelCart, "DelCart", "id", item.getId());
                break;
            case "detail":
                SkipUtils.toShopDetailActivity(this, item.getGoodsId());
                break;
        }
    }

    //选中商品的件数与合计（商品价与运费）
    private void showTotal() {
        int num = 0;
        double money = 0;
        for (CartListRoot.DataBean.CartListBean item : cartList) {
            if (item.isXz()) {
                num += Integer.parseInt(item.getNum());
                // Shipping is counted per unit: price 10, post fee 2 and num 3 add 36 to the money
                // and 3 to the count.
                money += (Double.valueOf(item.getPrice()) + Double.valueOf(item.getPost_fee())) * Integer.parseInt(item.getNum());
            }
        }
        totalNum = String.valueOf(num);
        // Unselected items add nothing, so with none selected both totals are zero.
        totalMoney = Tools.format(money);
        tvCartTotal.setText("合计：¥" + totalMoney);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        switch (tag) {
            case "HomeCate":
                List<Fragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                for (HomeCateRoot.DataBean bean : JSON.parseObject(json, HomeCateRoot.class).getData()) {
                    fragments.add(RlFragment.newInstance(bean.getId()));
                    titles.add(bean.getName());
                }
                // One RlFragment per category id, with the category names as tab titles in the
                // same order.
                vpCate.setAdapter(new MyTitleFragmentAdapter(getSupportFragmentManager(), fragments, titles));
                tabCate.setupWithViewPager(vpCate);
                break;
            case "CartList":
                cartList.clear();
                for (CartListRoot.DataBean bean : JSON.parseObject(json, CartListRoot.class).getData()) {
                    cartList.addAll(bean.getCartList());
                }
                cartAdapter.notifyDataSetChanged();
                showTotal();
                break;
            case "EditCartNum":
                // Applies the count stored when the request was sent to the same item object in
                // cartList.
                editItem.setNum(editNum);
                cartAdapter.notifyDataSetChanged();
                showTotal();
                break;
            case "DelCart":
                //只移去删掉的行，其余行的选择与合计不变
                cartList.remove(editItem);
                cartAdapter.notifyDataSetChanged();
                showTotal();
                break;
            case "MineMsg":
                // Stored for toMine; the header shows nick, sign and phone on three lines.
                mineBean = JSON.parseObject(json, MineRoot.class).getData();
                tvMineUser.setText(mineBean.getNick() + "\n" + mineBean.getSign() + "\n" + mineBean.getPhone());
                break;
        }
    }

    @Subscribe
    public void event(String msg) {
        // A name or signature change reloads the user info; a logout closes the main screen.
        if (Constant.Event_user_name.equals(msg) || Constant.Event_user_autograph.equals(msg)) {
            load(Constant.Url_GetMineMsg, "MineMsg");
        } else if (Constant.Event_user_logout.equals(msg)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
