/*
 * Robolectric tests for shopping flows that go through the fake server. They cover the home page's
 * recommend list, banners, notice marquee, search and shortcuts, the new-order tip, product detail
 * popups, adding to the cart and buying now, payment through the Billing stub with its EventBus
 * posts, sale countdowns, article paging in categories, and notices opened from a push. Most tests
 * use open(), which always logs in user "1" first.
 */
package com.example.shopat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.shopat.R;
import com.example.shopat.ShopTest;
import com.example.shopat.root.GoodDetailRoot;
import com.hyphenate.helpdesk.easeui.ui.ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import paystub.Billing;

public class HomeShopTest extends ShopTest {

    /**
     * Collects every String the tests receive from EventBus, in arrival order, so a test can
     * compare the whole sequence.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void event(String e) {
        events.add(e);
    }

    @After
    public void reset() {
        // Tests that set Billing.PAID would otherwise leave it set for the next test, so the
        // answer is put back to CANCELLED after each one.
        Billing.setAnswer(Billing.CANCELLED);
        EventBus.getDefault().unregister(this);
    }

    private <T extends Activity> T open(Class<T> c, Intent in) {
        login("1");
        // setClass fills in the intent's component, so an intent captured from
        // getNextStartedActivity or built empty can be reused to launch the target.
        return Robolectric.buildActivity(c, in.setClass(context, c)).setup().get();
    }

    private RecyclerView rows(View parent, int id, int n) throws InterruptedException {
        RecyclerView rl = parent.findViewById(id);
        // Waits for exactly n items rather than at least n, so the helper also proves a reload
        // replaced the list instead of appending to it.
        waitFor(() -> rl.getAdapter().getItemCount() == n);
        rl.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rl.layout(0, 0, 480, 800);
        return rl;
    }

    private static String text(Object v, int id) {
        // Accepts either an Activity, searched through its decor view, or any View such as a list
        // row or popup content.
        View root = v instanceof Activity ? ((Activity) v).getWindow().getDecorView() : (View) v;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a, Class<?> c) {
        Intent in = shadowOf(a).getNextStartedActivity();
        // Fails at once if the last started activity is not the expected class, and returns its
        // intent so extras can be checked.
        assertEquals(c.getName(), in.getComponent().getClassName());
        return in;
    }

    @Test
    public void homeShowsBannersNoticesAndRecommendPages() throws Exception {
        HomeActivity a = open(HomeActivity.class, new Intent().putExtra("flag", 1));
        View home = a.getWindow().getDecorView();
        // The recommend list must hold one row per row in the server's goods table.
        int n = server.table("goods").size();
        RecyclerView rl = rows(home, R.id.rl_recommend, n);
        assertEquals("维生素E软胶囊", text(rl.getChildAt(1), R.id.tv_good_name));
        SmartRefreshLayout srl = a.findViewById(R.id.srl);
        // autoLoadMore returning false shows load-more cannot be started on the home page.
        assertFalse(srl.autoLoadMore());
        // Worked case: with one goods row removed, a pull-to-refresh must shrink the list from n
        // to n - 1 rows, which proves it re-fetched.
        server.table("goods").remove(0);
        srl.autoRefresh();
        waitFor(() -> rl.getAdapter().getItemCount() == n - 1);
        ViewGroup marquee = a.findViewById(R.id.marqueeView);
        assertEquals(2, marquee.getChildCount());
        assertEquals("系统升级通知", ((TextView) marquee.getChildAt(0)).getText().toString());
        ViewPager vp = a.findViewById(R.id.loop_viewpager);
        waitFor(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2);
        // The banner pager must be laid out before its page view can take a click.
        vp.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        vp.layout(0, 0, 480, 400);
        vp.findViewById(R.id.loop_icon).performClick();
        assertEquals("1", next(a, ShopDetailActivity.class).getStringExtra("pid"));
        //没有轮播图时
        server.table("banners").clear();
        srl.autoRefresh();
        // After refresh with no banners, the pager adapter must drop to zero pages.
        waitFor(() -> vp.getAdapter().getCount() == 0);
    }

    @Test
    public void homeSearchEntriesChatAndOrderTip() throws Exception {
        HomeActivity a = open(HomeActivity.class, new Intent().putExtra("flag", 1));
        EditText et = a.findViewById(R.id.editText);
        // Searching with an empty box shows a toast and starts nothing; with text, the text goes
        // to the search screen as the "name" extra.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        et.setText("颗粒");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("颗粒", next(a, GoodsListSearchActivity.class).getStringExtra("name"));
        // ids and screens are parallel arrays: tapping ids[i] must start screens[i].
        int[] ids = {R.id.ll_team_introduce, R.id.ll_system, R.id.ll_good_team, R.id.ll_good_spike, R.id.iv_msg};
        Class<?>[] screens = {HomeTeamIntroActivity.class, HomeSystemNoticeActivity.class, HomeSaleActivity.class, HomeOfficialActivity.class, ChatActivity.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            next(a, screens[i]);
        }
        // This order belongs to user "2", not the logged-in user, and it is the one the home
        // page's new-order tip is expected to show.
        server.table("orders").add(new JSONObject().fluentPut("userId", "2").fluentPut("create_at", "2099-01-01 08:00"));
        //首页 → 治沙中心 → 首页 之后，新订单定时器照常运行（5 秒后第一次取新订单）
        ViewGroup tabs = a.findViewById(R.id.ll_tab);
        tabs.getChildAt(2).performClick();
        tabs.getChildAt(0).performClick();
        waitFor(() -> text(a, R.id.tv_order_time).equals("2099-01-01 08:00"));
        assertEquals("李四", text(a, R.id.tv_order_user));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_order_tip).getVisibility());
    }

    @Test
    public void detailSpecsParamsAndNoStock() throws Exception {
        ShopDetailActivity d = open(ShopDetailActivity.class, new Intent().putExtra("pid", "6"));
        waitFor(() -> text(d, R.id.tv_name).equals("鱼油软胶囊"));
        assertEquals("￥88.00", text(d, R.id.tv_price));
        d.findViewById(R.id.fl_detail).performClick();
        // The detail popup joins the product's parameters with a newline, in "name:value" form.
        assertEquals("产地:挪威\n保质期:24个月", text(d.w.getContentView(), R.id.tv_pop_detail_param));
        d.w.dismiss();
        d.findViewById(R.id.ll_color).performClick();
        View pop = d.w.getContentView();
        // Child 1 of the spec block holds the choosable value views; value 1 is the 180-count
        // option.
        ViewGroup values = (ViewGroup) ((ViewGroup) pop.findViewById(R.id.ll_pop_color_spec)).getChildAt(1);
        waitFor(() -> {
            // The click is repeated inside the wait, because the spec data may still be loading
            // when the popup first opens.
            values.getChildAt(1).performClick();
            return text(pop, R.id.tv_pop_color_price).equals("￥160.00  库存:0");
        });
        pop.findViewById(R.id.tv_pop_color_ok).performClick();
        assertEquals("容量:180粒", text(d, R.id.tv_fl));
        // Confirming the spec copies its label and stock onto the detail page. With stock 0,
        // buy-now shows a toast instead of going on.
        assertEquals("库存:0", text(d, R.id.tv_pj_num));
        d.findViewById(R.id.tv_go_pay).performClick();
        assertEquals("商品库存不足，敬请期待", ShadowToast.getTextOfLatestToast());
        //没有默认规格（容量:90粒）的产品时取第一个产品
        server.find("goods", "id", "6").getJSONArray("productList").remove(0);
        ShopDetailActivity first = open(ShopDetailActivity.class, new Intent().putExtra("pid", "6"));
        waitFor(() -> text(first, R.id.tv_fl).equals("容量:180粒"));
        //取不到详情时点立即购买
        ShopDetailActivity none = open(ShopDetailActivity.class, new Intent().putExtra("pid", "99"));
        // Product 99 returns no detail; tapping buy-now must not crash, and the activity stays
        // open.
        none.findViewById(R.id.tv_go_pay).performClick();
        assertFalse(none.isFinishing());
    }

    @Test
    public void addToCartWithChosenAddressThenBuyNow() throws Exception {
        //提示音取不到（如断网）：加入购物车照常，不去播放没准备好的声音
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://img.shop.example/8630ca93-9b98-4f40-b2a6-1f0f60f7b39bFjapdL-O5upqL0xjjiiKe3X3nAVP.mp3"), new IOException("断网"));
        // ASSERT makes any player call made in an invalid state fail the test, so the code must
        // not start a sound that never prepared.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        ShopDetailActivity d = open(ShopDetailActivity.class, new Intent().putExtra("pid", "1"));
        waitFor(() -> text(d, R.id.tv_name).equals("维生素C片"));
        d.findViewById(R.id.tv_add_cart).performClick();
        // The plus button raises the quantity from 1 to 2 before confirming, which is why the cart
        // row and bean later report 2.
        d.w.getContentView().findViewById(R.id.tv_pop_color_jia).performClick();
        d.w.getContentView().findViewById(R.id.tv_pop_color_ok).performClick();
        // Confirming add-to-cart opens the address picker, and choosing address row 1 is what
        // actually adds the cart line.
        ShopAreaActivity area = open(ShopAreaActivity.class, next(d, ShopAreaActivity.class));
        int n = server.table("cart").size();
        rows(area.getWindow().getDecorView(), R.id.rl, 2).getChildAt(1).performClick();
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new line is appended, so its index is the cart size n read before the address tap.
        JSONObject c = server.table("cart").getJSONObject(n);
        assertEquals("1 维生素C片 100片 30.00 2", String.join(" ", c.getString("userId"), c.getString("name"), c.getString("spec"), c.getString("price"), c.getString("num")));

        d.findViewById(R.id.tv_go_pay).performClick();
        d.w.getContentView().findViewById(R.id.tv_pop_color_ok).performClick();
        GoodDetailRoot.DataBean.ProductListBean bean = (GoodDetailRoot.DataBean.ProductListBean) next(d, OrderActivity.class).getSerializableExtra("bean");
        // Buy-now sends the chosen product to the order screen as a bean: product 101, quantity 2
        // and a postage fee of 5.0.
        assertEquals("101 维生素C片 2 5.0", bean.getId() + " " + bean.getName() + " " + bean.getBuyNum() + " " + bean.getPostFee());
        //订单页选地址不再加入购物车
        ShopAreaActivity again = open(ShopAreaActivity.class, new Intent().putExtra("b", true));
        rows(again.getWindow().getDecorView(), R.id.rl, 2).getChildAt(0).performClick();
        // The request this would otherwise send is asynchronous, so the test sleeps and drains the
        // main looper before checking that the cart still has n + 1 lines.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(n + 1, server.table("cart").size());
    }

    @Test
    public void payIsCancelledUnlessBillingPays() throws Exception {
        EventBus.getDefault().register(this);
        OrderPayActivity p = open(OrderPayActivity.class, new Intent().putExtra("orderId", "3").putExtra("total", "75.00"));
        // With the default CANCELLED answer the payment shows the cancel toast, and the pay screen
        // stays open.
        p.findViewById(R.id.ll_wx).performClick();
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(p.isFinishing());
        Billing.setAnswer(Billing.PAID);
        p.findViewById(R.id.ll_zfb).performClick();
        // Once Billing answers PAID, the screen finishes, opens the completion screen and posts
        // exactly one "orderPayOk" event.
        waitFor(p::isFinishing);
        next(p, OrderPayCompleteActivity.class);
        assertEquals("[orderPayOk]", events.toString());
        // Order 3's status must read 0 on the server after a successful payment.
        assertEquals(0, server.find("orders", "id", "3").getIntValue("status"));
        // Order 1 is rejected with a toast before any payment, as missing or already paid.
        open(OrderPayActivity.class, new Intent().putExtra("orderId", "1")).findViewById(R.id.ll_wx).performClick();
        waitFor(() -> "订单不存在或已支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void prescriptPayPostsItsEvent() throws Exception {
        EventBus.getDefault().register(this);
        Billing.setAnswer(Billing.PAID);
        OrderPayPrescriptActivity p = open(OrderPayPrescriptActivity.class, new Intent().putExtra("orderId", "3").putExtra("total", "75.00"));
        p.findViewById(R.id.ll_wx).performClick();
        waitFor(p::isFinishing);
        // The prescription pay screen posts its own event name, not "orderPayOk".
        assertEquals("[orderPayOkPrescript]", events.toString());
    }

    @Test
    public void saleGroupShowsCountdownsAndOpensGroupGood() throws Exception {
        HomeSaleActivity h = open(HomeSaleActivity.class, new Intent());
        RecyclerView rl = rows(h.getWindow().getDecorView(), R.id.rl, 2);
        // Row 0 is still running and shows a countdown prefix; row 1 has ended and shows the ended
        // label instead.
        assertTrue(text(rl.getChildAt(0), R.id.tv_good_time).startsWith("距结束:"));
        assertEquals("已结束", text(rl.getChildAt(1), R.id.tv_good_time));
        rl.getChildAt(1).performClick();
        Intent in = next(h, ShopDetailActivity.class);
        // A sale row opens the product detail with pid 4, isSale true and type "3".
        assertEquals("4 true 3", in.getStringExtra("pid") + " " + in.getBooleanExtra("isSale", false) + " " + in.getStringExtra("type"));
    }

    @Test
    public void categoryPagesShowTheirArticles() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten extra articles are added to category 1, so that category has enough for a second
            // page.
            server.table("articles").add(new JSONObject().fluentPut("id", "a" + i).fluentPut("categoryId", "1").fluentPut("title", "文章" + i));
        }
        HomeActivity a = open(HomeActivity.class, new Intent().putExtra("flag", 2));
        ViewPager vp = a.findViewById(R.id.vp_cate);
        waitFor(() -> vp.findViewById(R.id.rl) != null);
        // The first page shows 10 rows; one load-more brings the total to 12.
        RecyclerView rl = rows(vp, R.id.rl, 10);
        assertEquals("补钙常识", text(rl.getChildAt(1), R.id.tv_title));
        //第一类翻到第二页，滑到第三类（第一类的视图被拆下）再回来：重新从第一页取，不重复第二页
        ((SmartRefreshLayout) vp.findViewById(R.id.srl_list)).autoLoadMore();
        waitFor(() -> rl.getAdapter().getItemCount() == 12);
        // The pager is laid out so setCurrentItem builds and destroys pages. Moving to page 2 and
        // then back rebuilds page 0, which must reload page one and show 10 rows, not 12 or 14.
        vp.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        vp.layout(0, 0, 480, 800);
        vp.setCurrentItem(2, false);
        vp.setCurrentItem(0, false);
        waitFor(() -> rl.getAdapter().getItemCount() == 10);
    }

    @Test
    public void receivedNoticeShowsOrRefuses() throws Exception {
        //点开的推送通知：启动 intent 带 noticeSysId，首页打开它
        HomeActivity h = open(HomeActivity.class, new Intent().putExtra("noticeSysId", "2"));
        // A launch intent carrying noticeSysId makes the home page open the notice detail for that
        // id, which then loads the notice from the server.
        ReceiveNoticeDetailActivity r = open(ReceiveNoticeDetailActivity.class, next(h, ReceiveNoticeDetailActivity.class));
        waitFor(() -> text(r, R.id.tv_t).equals("五一活动公告"));
        assertEquals("2019-04-28 09:00", text(r, R.id.tv_time));
        // An unknown id shows a "not found" toast instead of the detail.
        open(ReceiveNoticeDetailActivity.class, new Intent().putExtra("noticeSysId", "9"));
        waitFor(() -> "公告不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
