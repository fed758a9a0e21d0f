/*
 * Covers the team, certificate, invite, feedback, question and outbound-order screens. The helpers
 * wait for a RecyclerView to hold more than one row, lay it out at 1080x1920 so its holders are
 * bound, and read text from a bound row. Here open does not log in, so each test logs in itself.
 * The certificate test skips login because its page reads only the bean extra.
 */
package com.example.shopat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.shopat.R;
import com.example.shopat.ShopTest;
import com.example.shopat.fragment.MineTeamAllFragment;
import com.example.shopat.fragment.MineTeamDirectlyFragment;
import com.example.shopat.root.MineRoot;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MineTeamTest extends ShopTest {

    private <T extends Activity> T open(Class<T> c, Intent in) {
        return Robolectric.buildActivity(c, in).setup().get();
    }

    /** 等列表多于一行，排版后返回它 */
    private RecyclerView rows(View root, int id) throws Exception {
        RecyclerView rl = root.findViewById(id);
        // The wait needs more than one item, not at least one. A single item counts as not yet
        // loaded, so this helper suits only lists expected to hold two or more rows.
        waitFor(() -> rl.getAdapter() != null && rl.getAdapter().getItemCount() > 1);
        return lay(rl);
    }

    /**
     * Used on its own for nested lists and for lists filled by a search, where the item-count rule
     * of rows does not fit.
     */
    private RecyclerView lay(RecyclerView rl) {
        rl.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rl.layout(0, 0, 1080, 1920);
        return rl;
    }

    private String text(RecyclerView rl, int position, int id) {
        return ((TextView) rl.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void teamTabsAndCount() throws Exception {
        login("1");
        MineTeamActivityCopy a = open(MineTeamActivityCopy.class, null);
        // The member count in the title arrives with the server reply. Waiting on it makes sure
        // the team data has loaded before the tabs and fragments are inspected.
        waitFor(() -> "我的团队(5人)".equals(((TextView) a.findViewById(R.id.tv_top_title)).getText().toString()));
        TabLayout tab = a.findViewById(R.id.tab);
        assertEquals("全部", tab.getTabAt(0).getText());
        assertEquals("直属", tab.getTabAt(1).getText());
        // Fragments are found by type among those the activity's manager holds, so both tab pages
        // must have been attached during setup.
        Fragment all = null, directly = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineTeamAllFragment) all = f;
            if (f instanceof MineTeamDirectlyFragment) directly = f;
        }
        // The all tab lists five members, matching the count in the title, while the direct tab
        // lists two.
        assertEquals(5, rows(all.getView(), R.id.rl_collect_list).getAdapter().getItemCount());
        RecyclerView direct = rows(directly.getView(), R.id.rl_collect_list);
        assertEquals(2, direct.getAdapter().getItemCount());
        assertEquals("李四", text(direct, 0, R.id.tv_user_nick));
    }

    @Test
    public void teamDetailShowsMembersUnderId() throws Exception {
        //只列直属成员：孙六之下的吴八不在其中
        login("1");
        // The id extra chooses whose direct members are listed.
        MineTeamDetailActivity a = open(MineTeamDetailActivity.class, new Intent().putExtra("id", "2"));
        RecyclerView rl = rows(a.getWindow().getDecorView(), R.id.rl);
        assertEquals(2, rl.getAdapter().getItemCount());
        assertEquals("孙六", text(rl, 0, R.id.tv_user_nick));
        assertEquals("加入时间:2026-03-15", text(rl, 1, R.id.tv_time));
    }

    @Test
    public void certificateShowsNameAndGrade() {
        MineRoot.DataBean bean = new MineRoot.DataBean();
        bean.setName("张三");
        // The page shows level 1 as the label asserted below.
        bean.setLevel(1);
        MineCertificateActivity a = open(MineCertificateActivity.class, new Intent().putExtra("bean", bean));
        assertEquals("张三", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("核心", ((TextView) a.findViewById(R.id.tv_level)).getText().toString());
    }

    @Test
    public void inviteCodeIsCopied() throws Exception {
        login("1");
        MineInviteActivity a = open(MineInviteActivity.class, null);
        TextView code = a.findViewById(R.id.tv_invite_code);
        // The code is fetched from the server, so the copy button is pressed only once the code is
        // shown.
        waitFor(() -> "A10001".equals(code.getText().toString()));
        a.findViewById(R.id.btn_copy).performClick();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy puts the code in the first item of the primary clip.
        assertEquals("A10001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void suggestionIsCheckedSubmittedAndListed() throws Exception {
        login("1");
        MineSuggestActivity a = open(MineSuggestActivity.class, null);
        //标题右侧的我的反馈
        View mine = a.findViewById(R.id.tv_right_text);
        assertEquals(View.VISIBLE, mine.getVisibility());
        mine.performClick();
        assertEquals(MineSuggestListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Empty content is rejected on the device: a toast appears and no add request is sent.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("/api/cms/suggest/add"));

        ((EditText) a.findViewById(R.id.et_content)).setText("希望支持夜间配送");
        a.findViewById(R.id.btn_submit).performClick();
        // A successful submit finishes the page. The table then holds the two seeded suggestions
        // plus the new one.
        waitFor(a::isFinishing);
        assertEquals(3, server.table("suggests").size());

        MineSuggestListActivity list = open(MineSuggestListActivity.class, null);
        RecyclerView rl = rows(list.getWindow().getDecorView(), R.id.rl);
        assertEquals(3, rl.getAdapter().getItemCount());
        // The new suggestion comes first in the list.
        assertEquals("希望支持夜间配送", text(rl, 0, R.id.tv_title));
    }

    @Test
    public void questionsAreListed() throws Exception {
        login("1");
        MineQuestionActivity a = open(MineQuestionActivity.class, null);
        // The decor view serves as the search root, because rows accepts any View.
        RecyclerView rl = rows(a.getWindow().getDecorView(), R.id.rl);
        assertEquals("如何修改密码？", text(rl, 0, R.id.tv_title));
        assertEquals("我的-设置-修改密码。", text(rl, 0, R.id.tv_content));
    }

    @Test
    public void outPointListAndSearchByOrderNumber() throws Exception {
        login("1");
        MineExamineOutActivity a = open(MineExamineOutActivity.class, null);
        RecyclerView rl = rows(a.getWindow().getDecorView(), R.id.rl);
        assertEquals(2, rl.getAdapter().getItemCount());
        // The row sums up the user's orders: how many there are and the total collected price.
        assertEquals("订单总数:2", text(rl, 0, R.id.tv_num_all));
        assertEquals("总收价:68", text(rl, 0, R.id.tv_total_collect));
        //订单明细：该用户的订单，详情打开收发货单详情
        rl.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_show).performClick();
        // Expanding the row reveals a nested list. The outer list is laid out again so the
        // expanded row's nested RecyclerView is bound, and then the nested list is laid out
        // itself.
        RecyclerView orders = lay(lay(rl).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_middle_order));
        assertEquals(2, orders.getAdapter().getItemCount());
        orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_good_msg).performClick();
        // Tapping an order's goods area opens that order's detail with its id.
        assertEquals("o1", shadowOf(a).getNextStartedActivity().getStringExtra("id"));

        a.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The search page is opened with an empty ss extra.
        assertEquals("", next.getStringExtra("ss"));

        MiddleSearchOutActivity s = open(MiddleSearchOutActivity.class, next);
        s.findViewById(R.id.tv_search).performClick();
        // Searching with an empty box only shows a toast.
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(R.id.et_search)).setText("SO1002");
        s.findViewById(R.id.tv_search).performClick();
        RecyclerView found = s.findViewById(R.id.rl);
        // The found list is laid out only after the single match arrives; before that it has no
        // row to bind.
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("订单号:SO1002", text(lay(found), 0, R.id.tv_order_num));
    }
}
