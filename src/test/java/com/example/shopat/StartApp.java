/*
 * Runs the app's launch path against the local test server. The home page, started with no saved
 * user, launches the login page, where a seeded user is typed in and logged in. The test then
 * opens the home page that login starts and prints each page's visible text along with a PNG of
 * it.
 */
package com.example.shopat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.shopat.activity.HomeActivity;
import com.example.shopat.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * README 的启动命令（mvn test -Dtest=StartApp）：服务器替身与种子数据在 127.0.0.1，启动页在 Robolectric 里运行；
 * 种子用户经登录页自己的输入框与按钮登录，打印每个页面显示的文字，并把页面存成 target/start-*.png。
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class StartApp extends ShopTest {

    @Test
    public void start() throws Exception {
        System.out.println("服务器替身：" + server.url());
        Activity launcher = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric only records the Intent a page starts, so the next page is built by hand
        // from that recorded Intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        show(login, "1-login");
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Login finishes its page only after the server's reply is handled on the main thread,
        // which waitFor keeps running until then.
        waitFor(login::isFinishing);
        Intent home = shadowOf(login).getNextStartedActivity();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The recommend request shows that the home page has begun loading its data, and the half
        // second that follows lets those replies land before the capture.
        waitFor(() -> asked("/api/goods/recommend"));
        Thread.sleep(500);
        show(activity, "2-home");
    }

    private void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        // Sized from the decor view, which setup has already laid out at the configured 360 by 780
        // dp screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-> " + png.getAbsolutePath());
    }

    private void print(View view) {
        // Returning here also skips every child, so a hidden section prints nothing at all.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their text prints too, depth-first
        // in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
