/*
 * Base for Robolectric tests that start a fresh local server before each test and point the app at
 * it through the shopat.server property, which HttpUtil reads on every request. After each test it
 * destroys every page the test created, drains the OkHttp calls and their main-thread callbacks,
 * then stops the server and clears the property. Subclasses use waitFor to run main-thread work
 * while replies arrive, asked to check the server's request log, and login to store a user id.
 */
package com.example.shopat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import shopserver.ShopServer;

/** 测试基类：每个测试起一个服务器替身（127.0.0.1），应用经 shopat.server 访问它。 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    protected ShopServer server;
    protected Context context;
    /** 本测试建的各个页面，测试结束时仍活着的由基类销毁 */
    private final List<Activity> created = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        // Set before any page is built, because HttpUtil reads the property for each request it
        // sends.
        System.setProperty("shopat.server", server.url());
        context = RuntimeEnvironment.getApplication();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Only creation is recorded; pages destroyed during the test stay in the list and are
            // skipped when the test ends.
            @Override public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        //商品详情页的提示音：替身播放器无需真的取到声音
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void stopServer() throws Exception {
        //先销毁本测试留下的页面（后建的先销毁），它们不再收 EventBus 事件、不再发请求
        Collections.reverse(created);
        for (Activity a : created) {
            if (!a.isDestroyed()) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
            }
        }
        //停服前等应用的请求都完成、其回调在主线程运行完（回调可能再发请求），免得落到下一个测试里
        Field client = HttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
        BooleanSupplier noCalls = () -> requests.runningCallsCount() + requests.queuedCallsCount() == 0;
        // Idling runs callbacks that may send new requests, so the loop repeats until the count is
        // still zero after idling.
        do {
            waitFor(noCalls);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!noCalls.getAsBoolean());
        server.stop();
        System.clearProperty("shopat.server");
    }

    /** 服务器是否收到过这个路径的请求 */
    protected boolean asked(String path) {
        // The trailing space stops prefix matches: asked for /api/a does not match a log line for
        // /api/ab.
        return server.log.stream().anyMatch(l -> l.startsWith(path + " "));
    }

    protected void login(String userId) {
        SharedPreferencesUtils.saveUserId(context, userId);
    }

    /** 运行主线程消息，直到条件成立（网络回调在后台线程完成后投递到主线程）。 */
    protected void waitFor(BooleanSupplier done) throws InterruptedException {
        // Ten-second limit, checked every 20 ms, and each pass idles the main looper so queued
        // runOnUiThread work runs.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
