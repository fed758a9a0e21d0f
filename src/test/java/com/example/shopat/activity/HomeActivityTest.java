/*
 * Robolectric tests for the home screen. They cover the login redirect, tab selection from the
 * "flag" extra on both first launch and onNewIntent, cart totals and quantity edits checked
 * against the fake server, deleting invalid cart lines, and the "mine" rows that open other
 * screens. Each test except the first logs in through ShopTest before it builds the activity, then
 * waits on asynchronous loads with waitFor.
 */
package com.example.shopat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.shopat.R;
import com.example.shopat.ShopTest;
import com.example.shopat.fragment.HomeFragment;
import com.example.shopat.fragment.OrderExamineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends ShopTest {

    /**
     * Builds a fully set-up HomeActivity. A flag of zero or less sends no "flag" extra, so open(0)
     * exercises the activity's own default tab.
     */
    private HomeActivity open(int flag) {
        Intent in = new Intent(context, HomeActivity.class);
        if (flag > 0) in.putExtra("flag", flag);
        return Robolectric.buildActivity(HomeActivity.class, in).setup().get();
    }

    private static boolean shown(HomeActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static RecyclerView cart(HomeActivity a) {
        return a.findViewById(R.id.rl_cart);
    }

    /**
     * Reaches the clickable child through getChildAt, so it only works on rows the RecyclerView
     * has already laid out.
     */
    private static void click(RecyclerView rl, int row, int id) {
        rl.getChildAt(row).findViewById(id).performClick();
    }

    private static String text(HomeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void noUserOpensLogin() {
        // No login call here, so the activity starts with no user; it must forward to
        // LoginActivity and finish itself.
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void flagPicksTheTab() throws Exception {
        login("1");
        // Flags 0 (no extra), 1 and 3 all show the shared fl_content container and hide the
        // category and cart panels; only 3 swaps in OrderExamineFragment.
        for (int flag : new int[]{0, 1, 3}) {
            HomeActivity a = open(flag);
            assertTrue(shown(a, R.id.fl_content) && !shown(a, R.id.ll_cate) && !shown(a, R.id.ll_cart));
            Class<?> expected = flag == 3 ? OrderExamineFragment.class : HomeFragment.class;
            assertEquals(expected, a.getSupportFragmentManager().findFragmentById(R.id.fl_content).getClass());
        }
        // Flag 2 hides fl_content and shows the category panel; the pager adapter arrives
        // asynchronously, so the test waits for it before reading page titles.
        HomeActivity cate = open(2);
        assertTrue(shown(cate, R.id.ll_cate) && !shown(cate, R.id.fl_content));
        ViewPager vp = cate.findViewById(R.id.vp_cate);
        waitFor(() -> vp.getAdapter() != null);
        assertEquals("用药指南", vp.getAdapter().getPageTitle(1));

        // This controller starts with no flag, so the later flags reach the activity through
        // newIntent rather than onCreate.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        c.newIntent(new Intent(context, HomeActivity.class).putExtra("flag", 4));
        assertTrue(shown(c.get(), R.id.ll_cart) && !shown(c.get(), R.id.fl_content));
        c.newIntent(new Intent(context, HomeActivity.class).putExtra("flag", 3));
        // The fragment swap for flag 3 is only committed once queued main-looper work runs, so the
        // looper is drained before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OrderExamineFragment.class, c.get().getSupportFragmentManager().findFragmentById(R.id.fl_content).getClass());
    }

    @Test
    public void cartTotalsSelectedLinesAndEditsNumbers() throws Exception {
        login("1");
        HomeActivity a = open(4);
        // Flag 4 opens the cart, which starts with two lines: row 0 at quantity 2 and row 1 at
        // quantity 1.
        waitFor(() -> cart(a).getChildCount() == 2);
        //数量为 1 的行减号点不动
        assertFalse(cart(a).getChildAt(1).findViewById(R.id.iv_jian).isClickable());
        // Worked numbers: selecting row 0 alone gives 70.00, so its unit price is 35 at quantity
        // 2; adding row 1 raises the total to 116.00, so row 1 adds 46.
        click(cart(a), 0, R.id.iv_xz);
        assertEquals("合计：¥70.00", text(a, R.id.tv_cart_total));
        click(cart(a), 1, R.id.iv_xz);
        assertEquals("合计：¥116.00", text(a, R.id.tv_cart_total));

        click(cart(a), 0, R.id.iv_add);
        // One more of row 0 costs another 35, so 116 + 35 = 151. The new quantity of 3 must also
        // be saved on the server.
        waitFor(() -> text(a, R.id.tv_cart_total).equals("合计：¥151.00"));
        assertEquals("3", server.find("cart", "id", "c1").getString("num"));
        click(cart(a), 1, R.id.iv_add);
        // Raising row 1 is refused by the stock check with a toast, so its quantity and the total
        // stay where they were.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        click(cart(a), 0, R.id.iv_jian);
        // Taking one off row 0 brings the total back to 116 and the server quantity back to 2.
        waitFor(() -> text(a, R.id.tv_cart_total).equals("合计：¥116.00"));
        assertEquals("2", server.find("cart", "id", "c1").getString("num"));

        a.findViewById(R.id.tv_cart_settle).performClick();
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // totalNum counts pieces, not lines: 2 from row 0 plus 1 from row 1 gives 3.
        assertEquals("3", order.getStringExtra("totalNum"));
        assertEquals("116.00", order.getStringExtra("totalMoney"));

        click(cart(a), 1, R.id.iv_delete);
        // Deleting line c2 removes it from the list and from the server. The total falls back to
        // row 0's 70.00, since row 0 stays selected.
        waitFor(() -> cart(a).getChildCount() == 1);
        assertEquals(null, server.find("cart", "id", "c2"));
        assertEquals("合计：¥70.00", text(a, R.id.tv_cart_total));
        click(cart(a), 0, R.id.tv_title);
        // Tapping the remaining line's title opens its product, passed as the "pid" extra.
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("pid"));
    }

    @Test
    public void invalidLinesShowAndDelete() throws Exception {
        login("1");
        CartInvalidActivity a = Robolectric.buildActivity(CartInvalidActivity.class).setup().get();
        RecyclerView rl = a.findViewById(R.id.rl);
        // The invalid-lines screen lists two lines; deleting row 0 removes cart entry c3 on the
        // server and leaves one row.
        waitFor(() -> rl.getChildCount() == 2);
        rl.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> rl.getChildCount() == 1);
        assertEquals(null, server.find("cart", "id", "c3"));
    }

    @Test
    public void mineRowsOpenTheirScreens() throws Exception {
        login("1");
        HomeActivity a = open(0);
        LinearLayout tabs = a.findViewById(R.id.ll_tab);
        // Child 4 of the tab bar is the "mine" tab.
        tabs.getChildAt(4).performClick();
        LinearLayout rows = a.findViewById(R.id.ll_mine);
        //用户信息未到时点行不崩溃
        rows.getChildAt(1).performClick();
        // Row 1 is tapped before the user profile has loaded; the expected toast shows the tap is
        // handled instead of crashing.
        assertEquals("正在获取用户信息", ShadowToast.getTextOfLatestToast());
        waitFor(() -> text(a, R.id.tv_mine_user).contains("小张"));
        Class<?>[] screens = {MineSettingActivity.class, OrderAllActivity.class, OrderRefundListActivity.class,
                OrderSearchListActivity.class, MineIncomeActivity.class, MineProfitActivity.class, MineAutarkyActivity.class,
                MineAchievePersonActivity.class, MineAchieveTeamActivity.class, MineTeamActivityCopy.class,
                MineCertificateActivity.class, MineInviteActivity.class, MineSuggestActivity.class, MineQuestionActivity.class,
                MineExamineCollectActivity.class, MiddleSearchActivity.class, MineExamineOutActivity.class, MineCancelActivity.class};
        // Child 0 of ll_mine opens no screen, so the count is one more than the screens array, and
        // row i+1 maps to screens[i].
        assertEquals(screens.length + 1, rows.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            rows.getChildAt(i + 1).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
