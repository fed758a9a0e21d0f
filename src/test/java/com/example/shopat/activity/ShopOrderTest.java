/*
 * Robolectric tests that drive the shop screens end to end: each test opens an activity from an
 * Intent, waits for its asynchronous loads with waitFor, forces lists to lay out so their rows
 * exist, taps views, and then checks the toast, the next started Intent, the screen's text or the
 * rows stored in the server's tables. The helpers form one chain: open builds and starts an
 * activity, rows waits for and lays out its list, text reads labels, and paid checks the hand-off
 * from a submitted order to the pay screen. The tests rely on data that login and server already
 * hold, such as two addresses for user 1.
 */
package com.example.shopat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.shopat.R;
import com.example.shopat.ShopTest;
import com.example.shopat.root.AddressRoot;
import com.example.shopat.root.GoodDetailRoot;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class ShopOrderTest extends ShopTest {

    private <T extends Activity> T open(Class<T> c, Intent in) {
        // setClass replaces any component already in the Intent, so an Intent captured from
        // getNextStartedActivity can be reused here; setup() runs the activity through create,
        // start and resume, so views and first loads have begun when it returns.
        return Robolectric.buildActivity(c, in.setClass(context, c)).setup().get();
    }

    /** 等列表至少 n 行，排好版后返回它 */
    private RecyclerView rows(Activity activity, int n) throws InterruptedException {
        // getChildAt only sees rows that have been laid out, so after the adapter holds n items
        // the list is measured and laid out at a fixed 480 × 800 px; a row that falls below that
        // height would not be a child.
        RecyclerView rl = activity.findViewById(R.id.rl);
        waitFor(() -> rl.getAdapter().getItemCount() >= n);
        rl.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rl.layout(0, 0, 480, 800);
        return rl;
    }

    /**
     * Any TextView subclass works here, EditText included, which is how the prefilled address name
     * is read.
     */
    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private String text(Activity a, int id) {
        // Searching from the decor view finds an id anywhere in the window, not only in the
        // content layout.
        return text(a.getWindow().getDecorView(), id);
    }

    private void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Submitting must finish the order screen and start OrderPayActivity, and the total extra on
     * that Intent must equal the total stored on the server order found by orderId; the Intent is
     * returned so the caller can check more extras.
     */
    private Intent paid(Activity order) throws InterruptedException {
        waitFor(order::isFinishing);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(pay.getStringExtra("total"), server.find("orders", "id", pay.getStringExtra("orderId")).getString("total"));
        return pay;
    }

    @Test
    public void productOrderTakesTappedAddressThenPays() throws Exception {
        login("1");
        GoodDetailRoot.DataBean.ProductListBean p = new GoodDetailRoot.DataBean.ProductListBean();
        p.setId("101");
        p.setBuyNum(2);
        p.setPrice(30);
        p.setPrice_group(28);
        p.setPostFee(5);
        //团购（type 3）按团购价下单
        OrderActivity order = open(OrderActivity.class, new Intent().putExtra("bean", p).putExtra("type", "3"));
        assertEquals("共2件  合计：¥66.00", text(order, R.id.tv_total));
        order.findViewById(R.id.tv_submit).performClick();
        // With no address chosen, submit only shows a toast and the order screen stays open.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        order.findViewById(R.id.tv_address).performClick();
        // The Intent that tapping the address label started is reused to open the list. Tapping
        // its second row must close it and put that address on the order screen with nothing else
        // carrying the result across.
        ShopAreaActivity area = open(ShopAreaActivity.class, shadowOf(order).getNextStartedActivity());
        rows(area, 2).getChildAt(1).performClick();
        assertTrue(area.isFinishing());
        assertTrue(text(order, R.id.tv_address).endsWith("上海市上海市浦东新区世纪大道2号"));

        // The first row of the order list is the product line; the note typed into it must be
        // saved as lines[0].message on the server order.
        View line = rows(order, 1).getChildAt(0);
        assertEquals("购买运费险(5.00) 5.00", text(line, R.id.tv_fee) + " " + text(line, R.id.tv_fee2));
        ((EditText) line.findViewById(R.id.et_notice)).setText("请尽快发货");
        order.findViewById(R.id.tv_submit).performClick();
        Intent pay = paid(order);
        assertEquals("66.00", pay.getStringExtra("total"));
        JSONObject o = server.find("orders", "id", pay.getStringExtra("orderId"));
        assertEquals("世纪大道2号", o.getString("receiver_address"));
        assertEquals("请尽快发货", o.getJSONArray("lines").getJSONObject(0).getString("message"));
    }

    @Test
    public void cartLinesOrderPaysAndLeavesCart() throws Exception {
        login("1");
        AddressRoot.DataBean a = new AddressRoot.DataBean();
        a.setId("1");
        //与购物车结算相同的 extras（SkipUtils.toOrderActivity 第一种）
        OrderActivity order = open(OrderActivity.class, new Intent().putExtra("cartIds", new ArrayList<>(Arrays.asList("c1", "c2")))
                .putExtra("result", "[{\"id\":\"c1\"},{\"id\":\"c2\"}]").putExtra("aBean", a).putExtra("totalNum", "3").putExtra("totalMoney", "116.00"));
        assertEquals(2, rows(order, 2).getChildCount());
        assertEquals("共3件  合计：¥116.00", text(order, R.id.tv_total));
        order.findViewById(R.id.tv_submit).performClick();
        assertEquals("116.00", paid(order).getStringExtra("total"));
        // A paid cart order must also delete its cart rows on the server; c1 stands for both.
        assertNull(server.find("cart", "id", "c1"));
    }

    @Test
    public void addressesAddEditAndDelete() throws Exception {
        login("1");
        // The address list is opened first so the test can later check that it picks up the new
        // address without being reopened.
        ShopAreaActivity area = open(ShopAreaActivity.class, new Intent());
        rows(area, 2);
        AddAreaActivity add = open(AddAreaActivity.class, new Intent());
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_province, R.id.et_city, R.id.et_county};
        String[] values = {"李雷", "13900000000", "江苏省", "南京市", "玄武区"};
        // Every field except the detail address is filled, so the first save fails on exactly that
        // check.
        for (int i = 0; i < ids.length; i++) type(add, ids[i], values[i]);
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_address, "中山路3号");
        add.findViewById(R.id.btn_save).performClick();
        waitFor(add::isFinishing);
        // The new address is expected to get id "3", after the two existing ones.
        JSONObject row = server.find("addresses", "id", "3");
        assertEquals("中山路3号", row.getString("receiver_address"));
        RecyclerView rl = rows(area, 3);
        rl.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> rl.getAdapter().getItemCount() == 2);
        assertNull(server.find("addresses", "id", "1"));

        // Editing starts from the server row turned back into a bean; saving must update id 3 in
        // place rather than add another address.
        AddAreaActivity edit = open(AddAreaActivity.class, new Intent().putExtra("dataBean", row.toJavaObject(AddressRoot.DataBean.class)));
        assertEquals("李雷", text(edit, R.id.et_name));
        type(edit, R.id.et_name, "韩梅梅");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("韩梅梅", server.find("addresses", "id", "3").getString("receiver_name"));
    }

    @Test
    public void goodsListsOpenDetail() throws Exception {
        login("1");
        GoodsListActivity list = open(GoodsListActivity.class, new Intent().putExtra("classId", "1").putExtra("className", "保健品"));
        assertEquals("保健品", text(list, R.id.tv_top_title));
        RecyclerView rl = rows(list, 3);
        assertEquals("维生素E软胶囊", text(rl.getChildAt(1), R.id.tv_name));
        rl.getChildAt(1).performClick();
        // Tapping a product row passes its product id as the "pid" extra; row 1 is the product
        // with id 2.
        assertEquals("2", shadowOf(list).getNextStartedActivity().getStringExtra("pid"));

        // The keyword must match exactly two products, the second of them 板蓝根颗粒.
        GoodsListSearchActivity search = open(GoodsListSearchActivity.class, new Intent().putExtra("name", "颗粒"));
        RecyclerView rs = rows(search, 2);
        assertEquals(2, rs.getAdapter().getItemCount());
        assertEquals("板蓝根颗粒", text(rs.getChildAt(1), R.id.tv_name));
    }

    @Test
    public void logisticsShowsParcelLines() throws Exception {
        login("1");
        LogisticsActivity a = open(LogisticsActivity.class, new Intent().putExtra("id", "2"));
        assertEquals("派送中", text(rows(a, 2).getChildAt(1), R.id.tv_name));
    }

    @Test
    public void orderChangeIsSubmitted() throws Exception {
        login("1");
        MineOrderChangeActivity a = open(MineOrderChangeActivity.class, new Intent().putExtra("id", "1").putExtra("tableName", "order"));
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("更改内容不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_content, "换成60片装");
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(a::isFinishing);
        // Only the first row of orderChanges is checked, so this assumes the table held no rows
        // before.
        assertEquals("换成60片装", server.table("orderChanges").getJSONObject(0).getString("content"));
    }

    @Test
    public void payCompleteShowsPaidOrder() {
        //支付页存下订单号与金额后关掉，它的支付结果接收者随之注销
        Robolectric.buildActivity(OrderPayActivity.class, new Intent(context, OrderPayActivity.class).putExtra("orderId", "2").putExtra("total", "70.00")).setup().destroy();
        // The complete screen gets an empty Intent, so the order number and amount it shows can
        // only come from what the pay screen left behind before it was destroyed.
        OrderPayCompleteActivity a = open(OrderPayCompleteActivity.class, new Intent());
        assertEquals("订单号：2", text(a, R.id.tv_order_id));
        // The exact match uses the full-width ￥ here, not the ¥ used in the order total.
        assertEquals("支付金额：￥70.00", text(a, R.id.tv_total));
        a.findViewById(R.id.btn_order).performClick();
        assertEquals(OrderAllActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderAllOpensAtPosition() {
        OrderAllActivity a = open(OrderAllActivity.class, new Intent().putExtra("position", 1));
        TabLayout tab = a.findViewById(R.id.tab);
        // The "position" extra picks the starting page; the screen has two tabs, each backed by
        // one fragment.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        assertEquals("全部订单", tab.getTabAt(0).getText().toString());
        assertEquals("本月", tab.getTabAt(1).getText().toString());
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void imagesPageFromPosition() {
        MyLookImgActivity a = open(MyLookImgActivity.class, new Intent().putExtra("position", 2)
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"))));
        ViewPager vp = a.findViewById(R.id.vp);
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(2, vp.getCurrentItem());
    }

    @Test
    public void webScreensShowUrlAndTitle() {
        // All three web screens read the same "url" and "title" extras, and the shadow WebView
        // records the last URL each one loads.
        for (Class<? extends Activity> c : Arrays.asList(MyWebView2.class, Web2Activity.class, PDFActivity.class)) {
            Activity a = open(c, new Intent().putExtra("url", "about:blank").putExtra("title", "用户协议"));
            assertEquals("用户协议", text(a, R.id.tv_top_title));
            assertEquals("about:blank", shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl());
        }
    }
}
