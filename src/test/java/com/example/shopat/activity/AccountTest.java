/*
 * Drives the account screens end to end against the local test server: login success and failure,
 * registration and password reset with the code the server prints, nickname editing, real-name
 * submission, password change and logout. Each test types into the real input fields and clicks
 * the real buttons, then waits for the page to finish or for a toast before checking saved
 * preferences or the server's stored user record.
 */
package com.example.shopat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.shopat.R;
import com.example.shopat.ShopTest;
import com.example.shopat.root.MineRoot;
import com.example.shopat.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountTest extends ShopTest {

    /**
     * setup runs create, start and resume, so the page is visible and its click listeners are live
     * before the test types into it.
     */
    private <T extends Activity> T open(Class<T> c, Intent in) {
        return Robolectric.buildActivity(c, in).setup().get();
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void loginStoresUserAndOpensHome() throws Exception {
        LoginActivity a = open(LoginActivity.class, null);
        type(a, R.id.et_phone, "13800000002");
        type(a, R.id.et_pwd, "123456");
        a.findViewById(R.id.btn_login).performClick();
        waitFor(a::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Id, token and name together show that the login reply was saved, not only that the page
        // closed.
        assertEquals("2", SharedPreferencesUtils.getUserId(context));
        assertEquals("token-2", SharedPreferencesUtils.getUserToken(context));
        assertEquals("李四", SharedPreferencesUtils.getUserRoot(context).getName());
    }

    @Test
    public void loginChecksEmptyFieldAndWrongPassword() throws Exception {
        LoginActivity a = open(LoginActivity.class, null);
        type(a, R.id.et_phone, "13800000002");
        a.findViewById(R.id.btn_login).performClick();
        // Checked right after the click with no waiting, because the empty-field check runs before
        // any request is sent; asked then confirms that nothing reached the server.
        assertEquals("手机号和密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("/api/member/user/login"));

        type(a, R.id.et_pwd, "654321");
        a.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the user id at its empty default.
        assertEquals("", SharedPreferencesUtils.getUserId(context));
    }

    /** 点“获取验证码”，从服务器替身打印的日志里取出验证码 */
    private String sendCode(Activity a, String mobile) throws Exception {
        // The server prints the code to standard output, so output is captured while the request
        // runs.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            type(a, R.id.et_phone, mobile);
            a.findViewById(R.id.btn_code).performClick();
            waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally, so a timeout in waitFor does not leave later output swallowed.
            System.setOut(old);
        }
        // Finds the line that carries this mobile and returns the digits after its colon; the
        // first match wins.
        Matcher m = Pattern.compile("验证码 " + mobile + ": (\\d+)").matcher(out.toString("UTF-8"));
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void registerWithPrintedCode() throws Exception {
        RegisterActivity a = open(RegisterActivity.class, null);
        String code = sendCode(a, "13900000009");
        type(a, R.id.et_code, code);
        type(a, R.id.et_pwd, "abc123");
        // This invite code belongs to user 1, as the parentId assertion below shows.
        type(a, R.id.et_invite, "A10001");
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(a::isFinishing);
        // server.find looks up the new user by mobile, and the stored password matches what was
        // typed.
        assertEquals("abc123", server.find("users", "mobile", "13900000009").getString("password"));
        assertEquals("1", server.find("users", "mobile", "13900000009").getString("parentId"));
    }

    @Test
    public void forgetPasswordSetsNewOne() throws Exception {
        ForgetPwdActivity a = open(ForgetPwdActivity.class, null);
        String code = sendCode(a, "13800000003");
        type(a, R.id.et_code, code);
        type(a, R.id.et_pwd, "newpwd");
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(a::isFinishing);
        // The mobile used above belongs to user 3 in the seed data, so the new password is checked
        // on id 3.
        assertEquals("newpwd", server.find("users", "id", "3").getString("password"));
    }

    @Test
    public void settingShowsUserAndEditsName() throws Exception {
        login("1");
        // The home page is opened first so the test can later check that it also shows the new
        // name.
        HomeActivity home = open(HomeActivity.class, new Intent(context, HomeActivity.class).putExtra("flag", 5));
        MineRoot.DataBean bean = new MineRoot.DataBean();
        bean.setNick("小张");
        // The setting page takes its nick from the bean extra, not from the server, and passes it
        // on as the nick extra.
        MineSettingActivity s = open(MineSettingActivity.class, new Intent().putExtra("bean", bean));
        s.findViewById(R.id.tv_name).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals("小张", next.getStringExtra("nick"));

        MineSettingUserNameActivity a = open(MineSettingUserNameActivity.class, next);
        assertEquals("小张", ((EditText) a.findViewById(R.id.et_name)).getText().toString());
        type(a, R.id.et_name, "张老三");
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        // The server is updated before the page finishes; the two screens refresh afterwards,
        // which is why the waitFor below is needed.
        assertEquals("张老三", server.find("users", "id", "1").getString("nick"));
        //设置页与“我的”都显示新用户名
        waitFor(() -> ((TextView) s.findViewById(R.id.tv_name)).getText().toString().equals("用户名：张老三")
                && ((TextView) home.findViewById(R.id.tv_mine_user)).getText().toString().startsWith("张老三"));
    }

    @Test
    public void realNameSubmitMarksUserReal() throws Exception {
        login("3");
        MineSettingRealActivity a = open(MineSettingRealActivity.class, new Intent().putExtra("isReal", false));
        type(a, R.id.et_name, "王五");
        type(a, R.id.et_card, "110101199001011234");
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(a::isFinishing);
        // The server marks the user real and stores the card number exactly as typed.
        assertTrue(server.find("users", "id", "3").getBooleanValue("real"));
        assertEquals("110101199001011234", server.find("users", "id", "3").getString("idCard"));
    }

    @Test
    public void passwordChangeRefusesWrongOldOne() throws Exception {
        login("2");
        MineUpdatePwdActivity a = open(MineUpdatePwdActivity.class, null);
        type(a, R.id.et_old, "000000");
        type(a, R.id.et_new, "222222");
        a.findViewById(R.id.btn_submit).performClick();
        // A wrong old password only shows a toast and keeps the page open, so the same page is
        // used for the second attempt.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_old, "123456");
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(a::isFinishing);
        assertEquals("222222", server.find("users", "id", "2").getString("password"));
    }

    @Test
    public void logoutClearsUserAndOpensLogin() {
        login("1");
        HomeActivity home = open(HomeActivity.class, new Intent(context, HomeActivity.class));
        MineSettingActivity s = open(MineSettingActivity.class, new Intent().putExtra("bean", new MineRoot.DataBean()));
        s.findViewById(R.id.btn_logout).performClick();
        // Asserted right after the click without waitFor, so logout has to finish both pages and
        // clear the id without waiting for any server reply.
        assertTrue(s.isFinishing() && home.isFinishing());
        assertEquals("", SharedPreferencesUtils.getUserId(context));
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
