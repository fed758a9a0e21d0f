/*
 * Uses reflection to call every public static SkipUtils method whose name starts with "to",
 * filling each parameter with a default chosen by its type and using a live activity as the
 * Context. For each call it takes the Intent that was started, launches that screen with it, and
 * checks that the screen received the same extra keys and did not finish itself. The final count
 * pins the number of jump methods, so adding or removing one means changing 93.
 */
package com.example.shopat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.example.shopat.ShopTest;
import com.example.shopat.activity.LogRegActivity;
import com.example.shopat.root.LoginRoot;
import com.example.shopat.root.MineRoot;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class SkipUtilsTest extends ShopTest {

    /** 每个跳转都打开它的页面，页面收到的正是所给的 extras，且没有因读错 extras 而出错或关闭。 */
    @Test
    public void everyJumpOpensItsScreenWithItsExtras() throws Exception {
        login("1");
        // The saved user and the MineRoot bean give screens that read the current user or their
        // level and achievement figures real values instead of nulls.
        SharedPreferencesUtils.saveUserRoot(context, JSON.parseObject("{\"id\":\"1\",\"name\":\"张三\"}", LoginRoot.DataBean.class));
        MineRoot.DataBean mine = JSON.parseObject("{\"id\":\"1\",\"name\":\"张三\",\"level\":1,"
                + "\"myAchieve\":160,\"teamAchieve\":230,\"profit\":\"75\",\"upgrade\":[{\"perMoney\":1},{\"perMoney\":2}]}", MineRoot.DataBean.class);
        // Jumps are started from this host, so each new Intent is read back from the host's
        // shadow.
        Activity host = Robolectric.buildActivity(LogRegActivity.class).setup().get();
        int jumps = 0;
        for (Method m : SkipUtils.class.getMethods()) {
            //toOrderRefundActivity(activity, id) 无人调用：退货页要有购买数量 num
            if (!Modifier.isStatic(m.getModifiers()) || !m.getName().startsWith("to")
                    || m.getName().equals("toOrderRefundActivity") && m.getParameterCount() == 2) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Class<?> t = types[i];
                // Strings get "1", numbers 0 or 1f, booleans false and lists an empty ArrayList;
                // any other parameter type needs a no-argument constructor that newInstance can
                // call, or the test throws.
                args[i] = Context.class.isAssignableFrom(t) ? host : t == String.class ? "1" : t == int.class ? 0
                        : t == boolean.class ? Boolean.FALSE : t == float.class ? 1f : t == ArrayList.class ? new ArrayList<>()
                        : t == MineRoot.DataBean.class ? mine : t.getDeclaredConstructor().newInstance();
            }
            if (types.length == 6 && m.getName().equals("toOrderActivity")) {
                // The sixth argument of this overload is parsed as JSON, so the default "1" would
                // not do; "[]" means no cart rows.
                args[5] = "[]";  //购物车所选行的 JSON
            }
            m.invoke(null, args);
            Intent sent = shadowOf(host).getNextStartedActivity();
            assertNotNull(m.toString(), sent);
            @SuppressWarnings("unchecked")
            Class<Activity> screen = (Class<Activity>) Class.forName(sent.getComponent().getClassName());
            Activity opened = Robolectric.buildActivity(screen, sent).setup().get();
            // Only the key sets are compared, not the values; an Intent with no extras must open a
            // screen whose Intent also has none.
            assertEquals(m.toString(), sent.getExtras() == null ? null : sent.getExtras().keySet(),
                    opened.getIntent().getExtras() == null ? null : opened.getIntent().getExtras().keySet());
            assertFalse(m.toString(), opened.isFinishing());
            jumps++;
        }
        assertEquals(93, jumps);
    }
}
