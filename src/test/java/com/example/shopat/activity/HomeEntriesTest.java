/*
 * Robolectric tests for the home page's secondary entry screens: the system notice list and its
 * detail page, the official, team and about lists, the about video player and the sale screen.
 * Most tests log in, wait for a list to load from the fake server, force a layout, and then read
 * or tap row 1.
 */
package com.example.shopat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.shopat.R;
import com.example.shopat.ShopTest;
import com.example.shopat.fragment.SaleGroupFragment;
import com.example.shopat.root.HomeSystemNoticeRoot;
import com.example.shopat.utils.SkipUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeEntriesTest extends ShopTest {

    /** 等列表有两行以上，排好版后返回它 */
    private RecyclerView rows(Activity activity) throws InterruptedException {
        // The rows helper only returns once the adapter holds at least two items, because every
        // caller reads or taps row 1.
        RecyclerView rl = activity.findViewById(R.id.rl);
        waitFor(() -> rl.getAdapter() != null && rl.getAdapter().getItemCount() > 1);
        // A RecyclerView only creates and binds child views during layout, so it is measured and
        // laid out at a fixed 480x800 before getChildAt is used.
        rl.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rl.layout(0, 0, 480, 800);
        return rl;
    }

    private String title(RecyclerView rl, int i) {
        return ((TextView) rl.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void noticeTapOpensDetailWithBean() throws Exception {
        login("1");
        HomeSystemNoticeActivity activity = Robolectric.buildActivity(HomeSystemNoticeActivity.class).setup().get();
        RecyclerView rl = rows(activity);
        assertEquals("五一活动公告", title(rl, 1));

        // Tapping a notice row sends the whole list item as the serializable "bean" extra. The
        // detail activity is then built from that same intent to check it shows title, time and
        // content.
        rl.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        HomeSystemNoticeRoot.DataBean.ListBean bean = (HomeSystemNoticeRoot.DataBean.ListBean) next.getSerializableExtra("bean");
        assertEquals("五一活动公告", bean.getTitle());
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, next).setup().get();
        assertEquals("五一活动公告", text(detail, R.id.tv_t));
        assertEquals("2019-04-28 09:00", text(detail, R.id.tv_time));
        assertEquals("五一期间全场包邮。", text(detail, R.id.tv_content));
    }

    @Test
    public void detailShowsThreeStrings() {
        // Any activity can serve as the launcher for SkipUtils; a NoticeDetailActivity with no
        // extras is used, and no login is needed.
        Activity from = Robolectric.buildActivity(NoticeDetailActivity.class).setup().get();
        // The helper passes three plain strings, and the detail page must show them unchanged in
        // its three text views.
        SkipUtils.toNoticeDetailActivity(from, "标题", "2019-01-01", "内容");
        Intent next = shadowOf(from).getNextStartedActivity();
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, next).setup().get();
        assertEquals("标题", text(detail, R.id.tv_t));
        assertEquals("2019-01-01", text(detail, R.id.tv_time));
        assertEquals("内容", text(detail, R.id.tv_content));
    }

    @Test
    public void officialTeamAboutListsShowRows() throws Exception {
        login("1");
        // Each list screen is built, loaded and laid out in turn, and row 1 must carry the
        // expected title.
        assertEquals("资质证书", title(rows(Robolectric.buildActivity(HomeOfficialActivity.class).setup().get()), 1));
        assertEquals("钱经理", title(rows(Robolectric.buildActivity(HomeTeamIntroActivity.class).setup().get()), 1));
        assertEquals("我们的使命", title(rows(Robolectric.buildActivity(HomeAboutTxtActivity.class).setup().get()), 1));
    }

    @Test
    public void videoTapPlaysItsUrl() throws Exception {
        login("1");
        HomeAboutVideoActivity activity = Robolectric.buildActivity(HomeAboutVideoActivity.class).setup().get();
        RecyclerView rl = rows(activity);
        assertEquals("仓库参观", title(rl, 1));
        // Tapping a video row must load that row's URL into the activity's VideoView; the shadow
        // records the URI it was given.
        rl.getChildAt(1).performClick();
        VideoView video = activity.findViewById(R.id.video);
        assertEquals("http://127.0.0.1/video2.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void saleShowsSaleGroupFragment() {
        // No login and no waiting: the sale screen hosts SaleGroupFragment in its fl container as
        // soon as setup returns.
        HomeSaleActivity activity = Robolectric.buildActivity(HomeSaleActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl) instanceof SaleGroupFragment);
    }
}
