/*
 * Exercises the income, withdrawal and achievement screens against the fake server's seeded data,
 * logging in as user 1 for every page opened through open. The helpers wait for a list to fill and
 * lay it out at a fixed 1080x1920 so its view holders exist. They then read a row's text, or tap a
 * row and return the Intent the activity started. Several tests chain screens by feeding that
 * Intent straight into the next activity. This checks the extras a page passes on as well as what
 * the target page shows.
 */
package com.example.shopat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.shopat.R;
import com.example.shopat.ShopTest;
import com.example.shopat.root.AchieveTeamListRoot;
import com.example.shopat.root.IncomeRecordListRoot;
import com.example.shopat.root.MineRoot;
import com.example.shopat.root.ProfitListRoot;
import com.example.shopat.utils.Constant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MineIncomeTest extends ShopTest {

    /**
     * Records every String posted on the default EventBus while it is registered. It is registered
     * and unregistered around the withdrawal, because the default bus is shared by the whole
     * process.
     */
    public static class Events {
        public final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String msg) {
            got.add(msg);
        }
    }

    /**
     * Logs in before building, because these pages ask the server for the user's data during
     * setup. A null Intent is passed for pages that take no extras.
     */
    private <T extends Activity> T open(Class<T> c, Intent in) {
        login("1");
        return Robolectric.buildActivity(c, in).setup().get();
    }

    /**
     * Builds an explicit Intent for the target class, so extras can be attached before launch.
     */
    private Intent in(Class<?> c) {
        return new Intent(context, c);
    }

    /** 等列表至少 min 行，排版后返回它 */
    private RecyclerView list(Activity a, int min) throws Exception {
        RecyclerView rl = a.findViewById(R.id.rl);
        // Rows come from an asynchronous server reply. Polling until the adapter holds at least
        // min items keeps the lookups below off an empty list.
        waitFor(() -> rl.getAdapter() != null && rl.getAdapter().getItemCount() >= min);
        // Measuring and laying out at an exact size makes the RecyclerView bind its visible
        // holders. Without it, findViewHolderForAdapterPosition finds no holder and text fails.
        rl.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rl.layout(0, 0, 1080, 1920);
        return rl;
    }

    private String text(RecyclerView rl, int position, int id) {
        // Works only for a bound position: the list must have gone through list first, and the row
        // must fit within the 1920-pixel height.
        return ((TextView) rl.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private String head(Activity a) throws Exception {
        TextView tv = a.findViewById(R.id.tv_head);
        // The header is filled from a server reply, so empty text means the page has not loaded
        // yet.
        waitFor(() -> tv.getText().length() > 0);
        return tv.getText().toString();
    }

    /** 点第 position 行，返回它打开的页面 */
    private Intent tap(Activity a, RecyclerView rl, int position) {
        rl.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the Intent the click started, or null when the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void incomeShowsHeadsAndPendingThenWithdraw() throws Exception {
        // The bean supplies only the name at the start of the header. The amounts come from the
        // server: 110.00 withdrawable, 155.00 pending and 160.00 total in the seeded data.
        MineRoot.DataBean bean = new MineRoot.DataBean();
        bean.setName("张三");
        login("1");
        ActivityController<MineIncomeActivity> c = Robolectric.buildActivity(MineIncomeActivity.class, in(MineIncomeActivity.class).putExtra("bean", bean)).setup();
        MineIncomeActivity a = c.get();
        assertEquals("张三\n可提现：110.00\n待收：155.00\n累计收益：160.00", head(a));
        RecyclerView rl = list(a, 3);
        assertEquals(3, rl.getAdapter().getItemCount());
        assertEquals("钙片", text(rl, 0, R.id.tv_good_name));
        assertEquals("待收货", text(rl, 0, R.id.tv_status));
        a.findViewById(R.id.btn_withdraw).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MineIncomeAccountActivity.class.getName(), next.getComponent().getClassName());
        // The withdrawable amount is passed on as the same two-decimal string shown in the header.
        // The account page uses it as the cap for a withdrawal.
        assertEquals("110.00", next.getStringExtra("money"));
        c.destroy();
    }

    @Test
    public void withdrawAboveMoneyToastsAndSendsNothing() throws Exception {
        // The cap passed in is 110.00, so the 110.01 entered below is one cent over it.
        MineIncomeAccountActivity a = open(MineIncomeAccountActivity.class, in(MineIncomeAccountActivity.class).putExtra("money", "110.00"));
        RecyclerView rl = list(a, 2);
        // Tapping a row selects that account as the destination of the withdrawal.
        rl.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) a.findViewById(R.id.et_money)).setText("110.01");
        a.findViewById(R.id.btn_submit).performClick();
        // The rejection is synchronous: the toast is already there right after the click, before
        // any server round trip.
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        // Sleeping and then idling the main looper gives any stray asynchronous submission time to
        // land. The checks below would then catch a request sent despite the toast.
        Thread.sleep(200);
        shadowOf(a.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertFalse(asked("/api/orderCom/profitConfirm"));
        // Still only the two seeded withdraw rows.
        assertEquals(2, server.table("withdraws").size());

        // The note link opens the withdrawal records page.
        a.findViewById(R.id.tv_note).performClick();
        assertEquals(MineIncomeAccountNoteActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawChangesBalanceAndPostsEvent() throws Exception {
        Events events = new Events();
        // Registered before the page opens, so a post made while the page finishes is not missed.
        EventBus.getDefault().register(events);
        MineIncomeAccountActivity a = open(MineIncomeAccountActivity.class, in(MineIncomeAccountActivity.class).putExtra("money", "110.00"));
        RecyclerView rl = list(a, 2);
        assertEquals("建设银行", text(rl, 1, R.id.tv_title));
        rl.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) a.findViewById(R.id.et_money)).setText("100");
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(a::isFinishing);
        EventBus.getDefault().unregister(events);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Constant.Event_user_withdraw, events.got.get(0));
        // Index 2 is the first row after the two seeded withdrawals.
        JSONObject w = server.table("withdraws").getJSONObject(2);
        assertEquals("1", w.getString("userId"));
        assertEquals("100.00", w.getString("money"));
        // Row 1, which was tapped, is the account whose id is b2.
        assertEquals("b2", w.getString("bankId"));
        // The submission also writes a log row, found here at index 3 of the log table, that
        // points back to the new withdrawal by its id.
        assertEquals(w.getString("id"), server.table("withdrawLogs").getJSONObject(3).getString("withdrawId"));
    }

    @Test
    public void accountNoteShowsTotalAndRecordsAndOpensOne() throws Exception {
        MineIncomeAccountNoteActivity a = open(MineIncomeAccountNoteActivity.class, null);
        // The total of 50.00 is the sum of the two records listed below, 20.00 and 30.00.
        assertTrue(head(a).endsWith("已提现 50.00 元，共 2 笔"));
        RecyclerView rl = list(a, 2);
        assertEquals("提现 20.00 元（审核中）", text(rl, 0, R.id.tv_title));
        assertEquals("提现 30.00 元（已到账）", text(rl, 1, R.id.tv_title));
        // The Intent from tapping the second record opens the detail page directly. Its list holds
        // that record's two progress lines.
        RecyclerView lines = list(open(MineIncomeAccountDetailActivity.class, tap(a, rl, 1)), 2);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("审核通过，已到账", text(lines, 1, R.id.tv_title));
    }

    @Test
    public void recordDetailShowsTheMembersCommissionsOfTheMonth() throws Exception {
        IncomeRecordListRoot.DataBean.ListBean bean = new IncomeRecordListRoot.DataBean.ListBean();
        bean.setName("李四");
        MineIncomeRecordDetailActivity a = open(MineIncomeRecordDetailActivity.class, in(MineIncomeRecordDetailActivity.class)
                .putExtra("searchTime", "2026-11").putExtra("toUser", "2").putExtra("bean", bean));
        // Read without waiting, so the header is built from the extras alone during setup.
        assertEquals("李四  2026-11", ((TextView) a.findViewById(R.id.tv_head)).getText().toString());
        RecyclerView rl = list(a, 2);
        assertEquals(2, rl.getAdapter().getItemCount());
        // Each row joins the product name, the quantity and the commission.
        assertEquals("钙片 x1  佣金:40", text(rl, 0, R.id.tv_title));
    }

    @Test
    public void profitDetailShowsTheMembersLines() throws Exception {
        ProfitListRoot.DataBean.ListBean bean = new ProfitListRoot.DataBean.ListBean();
        bean.setId("1");
        // Only the id is set on the bean; the detail lines are fetched with it.
        MineProfitDetailActivity a = open(MineProfitDetailActivity.class, in(MineProfitDetailActivity.class).putExtra("bean", bean));
        RecyclerView rl = list(a, 3);
        assertEquals(3, rl.getAdapter().getItemCount());
        assertEquals("利润:8.00", text(rl, 0, R.id.tv_good_money_get));
    }

    @Test
    public void profitHistoryOpensDetailOfTheMonth() throws Exception {
        MineProfitHistoryActivity a = open(MineProfitHistoryActivity.class, null);
        RecyclerView rl = list(a, 2);
        // The wait asks for two rows but five are expected. The assertion holds only because the
        // list is filled from a single reply.
        assertEquals(5, rl.getAdapter().getItemCount());
        assertEquals("2026-12  李四", text(rl, 0, R.id.tv_title));
        Intent next = tap(a, rl, 0);
        assertEquals(MineProfitDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row passes its month as historyDate. With that extra, the detail page shows only
        // that month's single line.
        assertEquals("2026-12", next.getStringExtra("historyDate"));
        RecyclerView lines = list(open(MineProfitDetailActivity.class, next), 1);
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("维生素E软胶囊", text(lines, 0, R.id.tv_good_name));
    }

    @Test
    public void personAchieveShowsDaysAndOpensTheDay() throws Exception {
        MineRoot.DataBean bean = new MineRoot.DataBean();
        bean.setName("张三");
        // The personal total arrives as the float 160f and is shown as 160.00.
        MineAchievePersonActivity a = open(MineAchievePersonActivity.class, in(MineAchievePersonActivity.class).putExtra("bean", bean).putExtra("person", 160f));
        // The header goes on to a date range whose end is not fixed, so only the start of the
        // header is checked.
        assertTrue(head(a).startsWith("张三  个人总业绩：160.00\n2026-11-18 至 "));
        RecyclerView rl = list(a, 2);
        assertEquals(2, rl.getAdapter().getItemCount());
        assertEquals("业绩:100.00  订单数:2", text(rl, 0, R.id.tv_content));
        Intent next = tap(a, rl, 0);
        assertEquals(MineAchievePersonDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2026-12-03", ((AchieveTeamListRoot.DataBean.ListBean) next.getSerializableExtra("bean")).getDate());
        // A row from the current-period list passes no historyDate, unlike the rows of the history
        // page.
        assertNull(next.getStringExtra("historyDate"));
    }

    @Test
    public void personDetailShowsTheDaysOrders() throws Exception {
        AchieveTeamListRoot.DataBean.ListBean bean = new AchieveTeamListRoot.DataBean.ListBean();
        bean.setDate("2026-12-03");
        MineAchievePersonDetailActivity a = open(MineAchievePersonDetailActivity.class, in(MineAchievePersonDetailActivity.class).putExtra("bean", bean));
        assertEquals("2026-12-03  业绩：100.00  订单数：2", head(a));
        RecyclerView rl = list(a, 2);
        assertEquals(2, rl.getAdapter().getItemCount());
        assertEquals("钙片 x1  业绩:40.00", text(rl, 0, R.id.tv_title));
    }

    @Test
    public void personHistoryOpensDetailOfTheMonth() throws Exception {
        MineAchievePersonHistoryActivity a = open(MineAchievePersonHistoryActivity.class, null);
        RecyclerView rl = list(a, 2);
        assertEquals(2, rl.getAdapter().getItemCount());
        // Tapping the second history row passes that row's month. The detail page then shows that
        // month's totals and only its one line.
        Intent next = tap(a, rl, 1);
        assertEquals("2026-11", next.getStringExtra("historyDate"));
        MineAchievePersonDetailActivity detail = open(MineAchievePersonDetailActivity.class, next);
        assertEquals("2026-11  业绩：60.00  订单数：1", head(detail));
        assertEquals("感冒灵颗粒 x3  业绩:60.00", text(list(detail, 1), 0, R.id.tv_title));
    }

    @Test
    public void teamAchieveShowsMembersAndOpensOne() throws Exception {
        MineRoot.DataBean bean = new MineRoot.DataBean();
        bean.setName("张三");
        MineAchieveTeamActivity a = open(MineAchieveTeamActivity.class, in(MineAchieveTeamActivity.class).putExtra("bean", bean).putExtra("team", 230f));
        // Only the prefix is checked; a second header line follows.
        assertTrue(head(a).startsWith("张三  团队业绩：230.00\n"));
        RecyclerView rl = list(a, 2);
        assertEquals(2, rl.getAdapter().getItemCount());
        assertEquals("李四", text(rl, 0, R.id.tv_title));
        assertEquals("业绩:150.00  订单数:2", text(rl, 0, R.id.tv_content));
        Intent next = tap(a, rl, 1);
        assertEquals(MineAchieveTeamDetailActivity.class.getName(), next.getComponent().getClassName());
        // The whole Serializable bean of the member at position 1 is passed on; that member's id
        // is 3.
        assertEquals("3", ((AchieveTeamListRoot.DataBean.ListBean) next.getSerializableExtra("bean")).getId());
        //标题右侧的历史业绩
        View history = a.findViewById(R.id.tv_right_text);
        assertEquals(View.VISIBLE, history.getVisibility());
        history.performClick();
        assertEquals(MineAchieveTeamHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void teamDetailShowsTheMembersOrders() throws Exception {
        AchieveTeamListRoot.DataBean.ListBean bean = new AchieveTeamListRoot.DataBean.ListBean();
        bean.setId("2");
        bean.setName("李四");
        MineAchieveTeamDetailActivity a = open(MineAchieveTeamDetailActivity.class, in(MineAchieveTeamDetailActivity.class).putExtra("bean", bean));
        // The header combines the bean's name with the totals the server returns for member id 2.
        assertEquals("李四  业绩：150.00  订单数：2", head(a));
        assertEquals(2, list(a, 2).getAdapter().getItemCount());
    }

    @Test
    public void teamHistoryOpensDetailOfTheMonth() throws Exception {
        MineAchieveTeamHistoryActivity a = open(MineAchieveTeamHistoryActivity.class, null);
        RecyclerView rl = list(a, 2);
        assertEquals(3, rl.getAdapter().getItemCount());
        assertEquals("2026-11  李四", text(rl, 2, R.id.tv_title));
        Intent next = tap(a, rl, 2);
        assertEquals("2026-11", next.getStringExtra("historyDate"));
        MineAchieveTeamDetailActivity detail = open(MineAchieveTeamDetailActivity.class, next);
        // The month prefix in the header shows that the detail page was opened in history mode.
        assertEquals("2026-11  李四  业绩：60.00  订单数：1", head(detail));
        assertEquals("板蓝根颗粒 x4  业绩:60.00", text(list(detail, 1), 0, R.id.tv_title));
    }
}
