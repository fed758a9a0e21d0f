/*
 * Robolectric tests for the screens reached from the "mine" tab: pending, agreed and refused
 * groups of received orders, the order search screens, profit and personal-performance summaries,
 * and team lists. Most tests reach their screen through mine(), which logs in, taps a row on the
 * home page and hands back the started intent; the list helpers then wait for an exact row count
 * and lay the list out before rows are read.
 */
package com.example.shopat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.shopat.R;
import com.example.shopat.ShopTest;
import com.example.shopat.fragment.MineTeamAllFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import shopserver.ShopServer;

public class MiddleTest extends ShopTest {

    private <T extends Activity> T open(Class<T> c, Intent in) {
        // Unlike the other test classes, this open() does not log in; the login comes from mine(),
        // or from an explicit login() call.
        return Robolectric.buildActivity(c, in).setup().get();
    }

    /** 首页“我的”第 row 行打开的页面 */
    private Intent mine(String userId, int row) throws Exception {
        login(userId);
        HomeActivity a = open(HomeActivity.class, new Intent(context, HomeActivity.class).putExtra("flag", 5));
        waitFor(() -> text(a, R.id.tv_mine_user).length() > 0);
        ((LinearLayout) a.findViewById(R.id.ll_mine)).getChildAt(row + 1).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** 等列表正好 n 行，排版后返回它 */
    private RecyclerView rows(View root, int id, int n) throws Exception {
        RecyclerView rl = root.findViewById(id);
        waitFor(() -> rl.getAdapter().getItemCount() == n);
        return lay(rl);
    }

    private RecyclerView lay(RecyclerView rl) {
        // Lays the list out at 1080x1920 so enough rows are bound for
        // findViewHolderForAdapterPosition to find them.
        rl.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rl.layout(0, 0, 1080, 1920);
        return rl;
    }

    private RecyclerView rows(Activity a, int n) throws Exception {
        return rows(a.getWindow().getDecorView(), R.id.rl, n);
    }

    private View row(RecyclerView rl, int i, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers call rows() or lay() first.
        return rl.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private String text(RecyclerView rl, int i, int id) {
        return ((TextView) row(rl, i, id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private View tab(MineExamineCollectActivity a, int i) {
        // Relies on the fragment manager listing the collect tabs in tab order: 0 pending, 1
        // agreed, 2 refused.
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** 点确认弹窗的确定 */
    private void confirm() {
        // Confirmations are shown as popup windows, so the latest popup registered with the
        // application is the one whose OK button is clicked.
        shadowOf((Application) context).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_ok).performClick();
    }

    private int status(String id) {
        return server.find("outOrders", "id", id).getIntValue("status");
    }

    @Test
    public void collectTabsAgreeAndRefuseMoveGroupsBetweenTabs() throws Exception {
        MineExamineCollectActivity a = open(MineExamineCollectActivity.class, mine("2", 14));
        RecyclerView pending = rows(tab(a, 0), R.id.rl_collect_list, 2);
        assertEquals("小王", text(pending, 0, R.id.tv_user_nick));
        assertEquals("总收价:114", text(pending, 0, R.id.tv_total_collect));
        // Agreeing to the first pending group moves it to the agreed tab and sets order o5's
        // status to 6; refusing the next one moves it to the refused tab and sets o6 to 3.
        row(pending, 0, R.id.tv_agree).performClick();
        confirm();
        assertEquals("小王", text(rows(tab(a, 1), R.id.rl_collect_list, 1), 0, R.id.tv_user_nick));
        assertEquals(6, status("o5"));
        row(rows(tab(a, 0), R.id.rl_collect_list, 1), 0, R.id.tv_refuse).performClick();
        confirm();
        assertEquals("小张", text(rows(tab(a, 2), R.id.rl_collect_list, 1), 0, R.id.tv_user_nick));
        assertEquals(3, status("o6"));

        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        // With the agreed tab selected, the search icon opens the search screen for sent orders,
        // not for pending ones.
        a.findViewById(R.id.iv_right_icon2).performClick();
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(MiddleSearchOutActivity.class.getName(), in.getComponent().getClassName());
        MiddleSearchOutActivity s = open(MiddleSearchOutActivity.class, in);
        ((EditText) s.findViewById(R.id.et_search)).setText("SO2");
        s.findViewById(R.id.tv_search).performClick();
        assertEquals("订单号:SO2002", text(rows(s, 2), 1, R.id.tv_order_num));
    }

    @Test
    public void orderRecordRefusesOneOrderAndRefreshes() throws Exception {
        MineExamineCollectActivity a = open(MineExamineCollectActivity.class, mine("2", 14));
        row(rows(tab(a, 0), R.id.rl_collect_list, 2), 0, R.id.ll_user_msg).performClick();
        MineCollectOutOrderActivity r = open(MineCollectOutOrderActivity.class, shadowOf(a).getNextStartedActivity());
        //与分组一样取收到的订单：SO3001 由别人发出
        RecyclerView rl = rows(r, 3);
        assertEquals("订单号:SO2001", text(rl, 0, R.id.tv_order_num));
        row(rl, 1, R.id.tv_refuse).performClick();
        confirm();
        assertEquals("订单号:SO2001", text(rows(r, 2), 0, R.id.tv_order_num));
        assertEquals(3, status("o5"));
        RecyclerView pending = rows(tab(a, 0), R.id.rl_collect_list, 2);
        // The pending list is laid out again inside the wait, because rows are rebound only during
        // layout.
        waitFor(() -> text(lay(pending), 0, R.id.tv_num_all).equals("订单总数:2"));
    }

    @Test
    public void collectSearchByDatesAndOrderNumberThenAgree() throws Exception {
        MineExamineCollectActivity a = open(MineExamineCollectActivity.class, mine("2", 14));
        a.findViewById(R.id.iv_right_icon2).performClick();
        MiddleSearchCollectActivity s = open(MiddleSearchCollectActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("待收单", text(s, R.id.tv_top_title));
        s.findViewById(R.id.tv_search).performClick();
        // Search with no input only shows a toast. DatePicker months start at zero, so month 11 is
        // shown as 12 in the start-date field.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        s.findViewById(R.id.ll_date_start).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(d).getView()).updateDate(2026, 11, 1);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(s, R.id.tv_date_start).equals("2026-12-01"));
        ((EditText) s.findViewById(R.id.et_search)).setText("SO2");
        s.findViewById(R.id.tv_search).performClick();
        RecyclerView rl = rows(s, 2);
        assertEquals("小张", text(rl, 1, R.id.tv_user_nick));
        row(rl, 1, R.id.tv_agree).performClick();
        confirm();
        // After the agreed group leaves the search results one row remains, and o6's status
        // becomes 6.
        rows(s, 1);
        assertEquals(6, status("o6"));
    }

    @Test
    public void middleSearchNeedsAnOrderNumber() throws Exception {
        login("2");
        MiddleSearchActivity a = open(MiddleSearchActivity.class, null);
        a.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        // The empty search must not reach the server: asked reports no call to that path.
        assertFalse(asked("/api/order/getSOrderList"));
        ((EditText) a.findViewById(R.id.et_search)).setText("SO2");
        a.findViewById(R.id.tv_search).performClick();
        RecyclerView rl = rows(a, 2);
        assertEquals("总运费险:2", text(rl, 0, R.id.tv_total_fee));
        //订单明细：组内订单的详情、同意，再整组拒绝
        row(rl, 0, R.id.rl_show).performClick();
        RecyclerView orders = lay((RecyclerView) row(lay(rl), 0, R.id.rv_middle_order));
        assertEquals(2, orders.getAdapter().getItemCount());
        row(orders, 0, R.id.ll_good_msg).performClick();
        assertEquals("o4", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
        row(orders, 0, R.id.tv_agree).performClick();
        confirm();
        // Agreeing to one order inside the group lowers the group's order count from 2 to 1 and
        // sets o4's status to 6; refusing the whole group then sets o5 to 3.
        waitFor(() -> text(lay(rl), 0, R.id.tv_num_all).equals("订单总数:1"));
        assertEquals(6, status("o4"));
        row(rl, 0, R.id.tv_refuse).performClick();
        confirm();
        rows(a, 1);
        assertEquals(3, status("o5"));
    }

    @Test
    public void profitShowsTheBeansTotalAndMembers() throws Exception {
        MineProfitActivity a = open(MineProfitActivity.class, mine("1", 5));
        // The header shows the total of 75.00; the list has three member rows, and row 0 shows
        // 27.00.
        assertEquals("75.00", text(a, R.id.tv_total_money));
        RecyclerView rl = rows(a, 3);
        assertEquals("总利润:27.00", text(rl, 0, R.id.tv_total_money));
        row(rl, 0, R.id.tv_detail).performClick();
        assertEquals(MineProfitDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autarkyShowsBeanAndSummaryThenOpensProfit() throws Exception {
        MineAutarkyActivity a = open(MineAutarkyActivity.class, mine("1", 6));
        assertEquals("160.00/50000.00", text(a, R.id.tv_out_team));
        waitFor(() -> text(a, R.id.tv_profit3).equals("75.00"));
        assertEquals("160.00", text(a, R.id.tv_person3));
        assertEquals("3", text(a, R.id.tv_person4));
        a.findViewById(R.id.ll_profit1).performClick();
        // The profit extra reads "75.0", while the screen shows "75.00", so the extra is a number
        // converted to text, not the displayed text.
        assertEquals("75.0", shadowOf(a).getNextStartedActivity().getStringExtra("profit"));
        //标题右侧的历史业绩
        View history = a.findViewById(R.id.tv_right_text);
        assertEquals(View.VISIBLE, history.getVisibility());
        history.performClick();
        assertEquals(MineAchievePersonHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autarkyAndProfitWaitForTheirSummary() throws Exception {
        // Both intents are captured before the failing handlers are installed, because mine()
        // itself needs the server to answer.
        Intent autarky = mine("1", 6), profit = mine("1", 5);
        server.on("/api/orderProfit/summary", b -> { throw new ShopServer.Fail(500, "服务器忙"); });
        server.on("/api/orderProfit/userTop", b -> { throw new ShopServer.Fail(500, "服务器忙"); });
        MineAutarkyActivity a = open(MineAutarkyActivity.class, autarky);
        a.findViewById(R.id.ll_profit1).performClick();
        // With the summary failing, tapping the profit block must start nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        // The profit screen's today search refuses with a toast while its data is still missing.
        open(MineProfitActivity.class, profit).findViewById(R.id.tv_search_today).performClick();
        assertEquals("正在获取数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamRowsOpenTheMembersTeam() throws Exception {
        MineTeamActivityCopy a = open(MineTeamActivityCopy.class, mine("1", 9));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Only fragments that have created a view are checked. The all-members fragment lists
            // 5 rows and the others list 2, and row 1's tap passes that member's id.
            if (f.getView() == null) continue;
            boolean all = f instanceof MineTeamAllFragment;
            rows(f.getView(), R.id.rl_collect_list, all ? 5 : 2).findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals(all ? "21" : "3", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
        }
    }
}
