/*
 * Walks through the order lists, detail, refund, search, logistics and share screens against the
 * fake server. These pages put lists inside ViewPagers, so rows are found by their text rather
 * than by holder. find lays the whole window out 1080 wide and 20000 tall so every row gets a
 * position, then keeps only views whose x lies on screen, which drops the side pages of a
 * ViewPager. row climbs from an order number to its ll_all container, and status and the button
 * clicks work from there. Confirm and delete go through a popup, clicked through the latest
 * PopupWindow.
 */
package com.example.shopat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.shopat.R;
import com.example.shopat.ShopTest;
import com.example.shopat.utils.HttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import shopserver.ShopServer;

public class OrdersTest extends ShopTest {

    private <T extends Activity> T open(Class<T> c, Intent in) {
        // The Intent is retargeted to c, so callers may pass one with no component, including an
        // Intent taken from another activity.
        return Robolectric.buildActivity(c, in.setClass(context, c)).setup().get();
    }

    private Intent order(String id) {
        return new Intent().putExtra("id", id).putExtra("tableName", "order");
    }

    /** 排好版后，文字含 text 且在屏上（ViewPager 的当前页）的控件 */
    private List<View> find(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        // The 20000-pixel height lets long lists place every row, not only those that fit a
        // phone-sized window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        int[] xy = new int[2];
        // Pages beside the current ViewPager page have x outside 0 to 1079, so their views are
        // dropped. For example, a view on page 1 sits at x 1080 while page 0 is shown.
        out.removeIf(v -> {
            v.getLocationInWindow(xy);
            return xy[0] < 0 || xy[0] >= 1080;
        });
        return out;
    }

    private int rows(Activity a) {
        // Counts rows by the order-number prefix each one shows. findViewsWithText matches a
        // substring, so this relies on every number starting with SN.
        return find(a, "订单号:SN").size();
    }

    /** 订单号为 sn 的一行，没有时为 null */
    private View row(Activity a, String sn) {
        // Because matching is by substring, a number that merely begins with sn would also match;
        // the first hit is taken.
        List<View> f = find(a, "订单号:" + sn);
        View v = f.isEmpty() ? null : f.get(0);
        while (v != null && v.getId() != R.id.ll_all) v = (View) v.getParent();
        return v;
    }

    private String status(Activity a, String sn) {
        // Returns an empty string when the row is absent, so waits that compare a status keep
        // polling while the list reloads.
        return row(a, sn) == null ? "" : text(row(a, sn), R.id.tv_order_status);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private void popupOk() {
        popup(R.id.tv_pop_ok);
    }

    private void popup(int button) {
        // Clicks a button inside the PopupWindow the application showed most recently.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
    }

    private String next(Activity a, Class<?> c, String key) {
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), in.getComponent().getClassName());
        return in.getStringExtra(key);
    }

    @Test
    public void allOrdersPageByMonthConfirmAndDeleteThroughPopups() throws Exception {
        login("1");
        // Position 0 opens the all-orders tab; the month test below passes 1.
        OrderAllActivity a = open(OrderAllActivity.class, new Intent().putExtra("position", 0));
        waitFor(() -> rows(a) == 2);
        assertEquals("待收货", status(a, "SN1001"));
        assertEquals("已完成", status(a, "SN1002"));
        row(a, "SN1001").findViewById(R.id.tv_btn1).performClick();
        assertEquals("1", next(a, OrderLogisticListActivity.class, "orderId"));

        ((SmartRefreshLayout) a.findViewById(R.id.srl_collect_list)).autoLoadMore();
        waitFor(() -> rows(a) == 4);
        assertEquals("审核中", status(a, "SN1003"));
        assertEquals(1, find(a, "2026-11").size());

        // The second button confirms receipt. After OK, the list reloads to its first page of two
        // rows with the order shown as completed, and the server status becomes 8.
        row(a, "SN1001").findViewById(R.id.tv_btn2).performClick();
        popupOk();
        waitFor(() -> rows(a) == 2 && status(a, "SN1001").equals("已完成"));
        assertTrue(ShadowToast.showedToast("确认成功"));
        assertFalse(ShadowToast.showedToast("订单不存在"));
        assertEquals(8, server.find("orders", "id", "1").getIntValue("status"));

        //取消的删除不执行；在本月页删除后，全部订单页也随之刷新
        row(a, "SN1002").findViewById(R.id.tv_btn1).performClick();
        popup(R.id.tv_pop_cancel);
        ViewPager vp = a.findViewById(R.id.vp);
        // Switches to the month tab without animation, so its page sits at x 0 where find looks.
        vp.setCurrentItem(1, false);
        waitFor(() -> row(a, "SN1001") != null);
        row(a, "SN1001").findViewById(R.id.tv_btn1).performClick();
        popupOk();
        // The wait covers both the row disappearing and the month total dropping to one order.
        waitFor(() -> row(a, "SN1001") == null && find(a, "总订单数:1").size() == 1);
        assertNotNull(server.find("orders", "id", "2"));
        vp.setCurrentItem(0, false);
        // Back on the all tab, the order deleted on the month page is gone as well, while the
        // second page's order is listed again.
        waitFor(() -> row(a, "SN1001") == null && row(a, "SN1003") != null);

        row(a, "SN1002").findViewById(R.id.tv_btn1).performClick();
        popupOk();
        waitFor(() -> row(a, "SN1002") == null);
        assertNull(server.find("orders", "id", "2"));
    }

    @Test
    public void monthTabShowsItsTotals() throws Exception {
        login("1");
        OrderAllActivity a = open(OrderAllActivity.class, new Intent().putExtra("position", 1));
        waitFor(() -> rows(a) == 2 && find(a, "总订单数:2").size() == 1);
        // The month tab's totals are summed over its two orders.
        assertEquals(1, find(a, "总金额:116.00").size());
    }

    @Test
    public void middleTabListsThisMonthAndOpensDetailAndShare() throws Exception {
        login("1");
        HomeActivity a = open(HomeActivity.class, new Intent().putExtra("flag", 3));
        waitFor(() -> rows(a) == 2 && find(a, "总金额:116.00").size() == 1);
        row(a, "SN1001").findViewById(R.id.ll_good_msg).performClick();
        assertEquals("1", next(a, OrderDetailActivity.class, "id"));
        row(a, "SN1001").findViewById(R.id.tv_btn3).performClick();
        assertEquals("1", next(a, OrderShareActivity.class, "id"));
    }

    @Test
    public void detailRefundChecksEachFieldThenReturnsPart() throws Exception {
        login("1");
        OrderDetailActivity d = open(OrderDetailActivity.class, order("1"));
        // The status text appears once the detail has loaded.
        waitFor(() -> find(d, "待收货").size() == 1);
        assertEquals(1, find(d, "物流单号2：ZT2001").size());
        assertEquals(2, find(d, "审核通过").size());
        d.findViewById(R.id.tv_refund).performClick();
        Intent in = shadowOf(d).getNextStartedActivity();
        // The refund page is told the purchased quantity, 2, which bounds the number that may be
        // returned.
        assertEquals("2", in.getStringExtra("num"));
        MineOrderRefundActivity f = open(MineOrderRefundActivity.class, in);
        int[] ids = {R.id.et_num_good, R.id.et_name, R.id.et_num, R.id.et_reason};
        // Each step fills all four fields, submits and expects the toast for the first invalid
        // field. The order is: empty count, zero, 3 (more than the 2 bought), then a missing
        // carrier, tracking number and reason.
        String[][] steps = {{"", "", "", "", "请输入退货商品数量"}, {"0", "", "", "", "退货商品数量必须大于0"}, {"3", "", "", "", "退货商品数量超出购买数量"},
                {"1", "", "", "", "请输入物流名称"}, {"1", "顺丰", "", "", "请输入物流单号"}, {"1", "顺丰", "SF1", "", "请输入退货原因"}};
        for (String[] s : steps) {
            for (int i = 0; i < 4; i++) ((EditText) f.findViewById(ids[i])).setText(s[i]);
            f.findViewById(R.id.btn_submit).performClick();
            assertEquals(s[4], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) f.findViewById(R.id.et_reason)).setText("买错了");
        f.findViewById(R.id.btn_submit).performClick();
        waitFor(f::isFinishing);
        // Status 12 and backTotal 1 record that one item is being returned.
        assertEquals(12, server.find("orders", "id", "1").getIntValue("status"));
        assertEquals("1", server.find("orders", "id", "1").getString("backTotal"));
        // A successful refund also finishes the detail page that opened the refund page.
        assertTrue(d.isFinishing());
    }

    @Test
    public void detailClosedBeforeItsAnswerTakesNoAnswer() throws Exception {
        login("1");
        ActivityController<OrderDetailActivity> c;
        // Building the page, seeing its detail request arrive and destroying the page all happen
        // while the test holds server.db's monitor. The answer is therefore produced only after
        // the page is gone.
        synchronized (server.db) {
            c = Robolectric.buildActivity(OrderDetailActivity.class, order("1").setClass(context, OrderDetailActivity.class)).setup();
            waitFor(() -> asked("/api/order/getOrderById"));
            c.pause().stop().destroy();
        }
        // Reflection reaches HttpUtil's static client field to get its OkHttp dispatcher.
        Field client = HttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
        // Once no call is running or queued, the late answer has been received. Idling the main
        // looper then runs any callback posted for it.
        waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The destroyed page must still be intact after the late answer is handled.
        assertTrue(c.get().isDestroyed());
    }

    @Test
    public void middleDetailShowsAnOutOrder() throws Exception {
        // No login: the middle detail loads by order id alone.
        MiddleDetailActivity m = open(MiddleDetailActivity.class, order("o1"));
        waitFor(() -> find(m, "待发货").size() == 1);
        assertEquals("¥30", text(m.getWindow().getDecorView(), R.id.tv_good_price));
        assertEquals("收货人：李四", text(m.getWindow().getDecorView(), R.id.tv_address_name));
    }

    @Test
    public void searchNeedsTextThenConfirmsAndDeletes() throws Exception {
        login("1");
        OrderSearchListActivity a = open(OrderSearchListActivity.class, new Intent());
        a.findViewById(R.id.tv_search).performClick();
        // An empty search only shows a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        //退货中的订单没有分享按钮；同一行再显示别的订单时又有
        ((EditText) a.findViewById(R.id.et_search)).setText("板蓝根");
        a.findViewById(R.id.tv_search).performClick();
        waitFor(() -> row(a, "SN1004") != null);
        assertEquals(View.GONE, row(a, "SN1004").findViewById(R.id.tv_btn3).getVisibility());
        ((EditText) a.findViewById(R.id.et_search)).setText("维生素");
        a.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rows(a) == 2);
        assertEquals(View.VISIBLE, row(a, "SN1001").findViewById(R.id.tv_btn3).getVisibility());
        row(a, "SN1001").findViewById(R.id.tv_btn2).performClick();
        popupOk();
        waitFor(() -> status(a, "SN1001").equals("已完成"));
        row(a, "SN1001").findViewById(R.id.tv_btn1).performClick();
        popupOk();
        // Confirming and then deleting the first order leaves a single row, and the server no
        // longer holds order 1.
        waitFor(() -> rows(a) == 1);
        assertEquals("部分退货中", status(a, "SN1005"));
        assertNull(server.find("orders", "id", "1"));
    }

    @Test
    public void refundListCopiesAfterSaleInfo() throws Exception {
        login("1");
        OrderRefundListActivity a = open(OrderRefundListActivity.class, new Intent());
        waitFor(() -> rows(a) == 2);
        assertEquals("退货中", status(a, "SN1004"));
        // The fourth button copies the after-sale information. The clip must hold the reason, the
        // type and the return tracking number.
        row(a, "SN1004").findViewById(R.id.tv_btn4).performClick();
        waitFor(() -> ShadowToast.showedToast("复制成功"));
        String clip = ((ClipboardManager) a.getSystemService(Activity.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(clip, clip.contains("★售后原因：包装破损") && clip.contains("★售后类型：退货") && clip.contains("★收件单号：SF1004"));
    }

    @Test
    public void logisticListOpensParcelTrack() throws Exception {
        login("1");
        OrderLogisticListActivity a = open(OrderLogisticListActivity.class, new Intent().putExtra("orderId", "1"));
        RecyclerView rl = a.findViewById(R.id.rl);
        waitFor(() -> find(a, "SF1001").size() + find(a, "ZT2001").size() == 2);
        // The child index follows the layout find has just done; the second parcel opens its
        // tracking page with that parcel's id.
        rl.getChildAt(1).performClick();
        LogisticsActivity l = open(LogisticsActivity.class, new Intent().putExtra("id", next(a, LogisticsActivity.class, "id")));
        waitFor(() -> find(l, "派送中").size() == 1);
        assertEquals(1, find(l, "已揽收").size());
    }

    @Test
    public void sharePageMasksBuyerAndSavesImage() throws Exception {
        login("1");
        OrderShareActivity a = open(OrderShareActivity.class, order("1"));
        // The buyer's name and phone are shown masked.
        waitFor(() -> find(a, "收货人：张*").size() == 1);
        assertEquals(1, find(a, "138******01").size());
        assertEquals(1, find(a, "¥70.00").size());
        // Granting the write permission lets the save go ahead without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.tv_right_text).performClick();
        waitFor(() -> ShadowToast.showedToast("图片已保存至：/shopat/文件夹下"));
        // The save leaves exactly one image in the shopat folder on external storage.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "shopat").listFiles().length);
    }

    @Test
    public void detailButtonsWaitForTheDetailAndFailedSaveIsShown() throws Exception {
        login("1");
        // Both detail endpoints fail with 500, so these pages never receive their data.
        server.on("/api/order/getOrderById", b -> { throw new ShopServer.Fail(500, "服务器忙"); });
        server.on("/api/order/exhibitionOrder", b -> { throw new ShopServer.Fail(500, "服务器忙"); });
        OrderDetailActivity d = open(OrderDetailActivity.class, order("1"));
        OrderShareActivity s = open(OrderShareActivity.class, order("1"));
        for (Activity a : new Activity[]{d, s, open(MiddleDetailActivity.class, order("o1"))}) {
            // Until a page has its detail, neither the copy button nor the refund button starts an
            // activity.
            a.findViewById(R.id.tv_copy_num).performClick();
            a.findViewById(R.id.tv_refund).performClick();
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        //存图失败（存储不可写）时关掉等待框并提示
        assertTrue(new File(Environment.getExternalStorageDirectory(), "shopat").createNewFile());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        s.findViewById(R.id.tv_right_text).performClick();
        waitFor(() -> ShadowToast.showedToast("图片保存失败"));
    }
}
