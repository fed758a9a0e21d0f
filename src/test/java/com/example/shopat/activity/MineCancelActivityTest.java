/*
 * Drives the account-cancellation screen against the fake shop server that ShopTest provides. One
 * test submits a cancellation for a known user, then checks the stored request and what a second
 * launch shows. The other checks that an unknown user gets the server's message and that the
 * screen stays open. Each test logs in first, because the request carries the logged-in user's id.
 */
package com.example.shopat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.shopat.R;
import com.example.shopat.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MineCancelActivityTest extends ShopTest {

    @Test
    public void cancelAccountIsRequestedOnceThenShowsTip() throws Exception {
        login("2");
        ActivityController<MineCancelActivity> c = Robolectric.buildActivity(MineCancelActivity.class).setup();
        MineCancelActivity activity = c.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_cacel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_tip).getVisibility());

        activity.findViewById(R.id.btn_cacel).performClick();
        // Submission is asynchronous and the activity finishes only after a successful answer.
        // Waiting for isFinishing is what keeps the toast and table checks from running before the
        // server write.
        waitFor(activity::isFinishing);

        assertEquals("提交成功，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.find("users", "id", "2").getIntValue("cancelState"));
        assertEquals("2", server.table("cancelRequests").getJSONObject(0).getString("userId"));

        // A fresh launch reads the cancel state that is now set. The form is therefore hidden and
        // the pending tip is shown instead.
        MineCancelActivity again = Robolectric.buildActivity(MineCancelActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.ll_cacel).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_tip).getVisibility());
    }

    @Test
    public void unknownUserGetsServerMessageAndStays() throws Exception {
        login("99");
        MineCancelActivity activity = Robolectric.buildActivity(MineCancelActivity.class).setup().get();
        activity.findViewById(R.id.btn_cacel).performClick();
        // On failure the page does not finish, so the wait is on a toast appearing instead.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        assertTrue(server.table("cancelRequests").isEmpty());
    }
}
