/*
 * 占位实现：商城后端服务器的本地替身（不是真正的服务器）—— 账号相关接口。
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class AccountApi {

    static void register(ShopServer s) {
        // 账号注销：标记为注销申请中，并记下申请
        s.on("/api/member/delFlag", body -> {
            JSONObject user = s.user(body);
            user.put("cancelState", 1);
            JSONObject req = new JSONObject(true);
            req.put("userId", user.getString("id"));
            req.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.table("cancelRequests").add(req);
            return null;
        });
        // 登录：手机号与密码
        s.on("/api/member/user/login", body -> {
            JSONObject user = s.find("users", "mobile", body.getString("mobile"));
            if (user == null || !user.getString("password").equals(body.getString("password"))) {
                throw new ShopServer.Fail(500, "手机号或密码错误");
            }
            JSONObject data = new JSONObject(true);
            data.put("id", user.getString("id"));
            data.put("token", user.getString("token"));
            data.put("name", user.getString("name"));
            return data;
        });
        // 验证码：不发短信，打印到日志，并记下以便校验
        Map<String, String> codes = new HashMap<>();
        s.on("/api/member/sms/send", body -> {
            String code = String.valueOf(100000 + new Random().nextInt(900000));
            codes.put(body.getString("mobile"), code);
            System.out.println("[server] 验证码 " + body.getString("mobile") + ": " + code);
            return null;
        });
        // 注册：校验验证码、手机号未注册、邀请码（填了时）存在
        s.on("/api/member/user/register", body -> {
            String mobile = body.getString("mobile");
            if (!body.getString("code").equals(codes.remove(mobile))) throw new ShopServer.Fail(500, "验证码错误");
            if (s.find("users", "mobile", mobile) != null) throw new ShopServer.Fail(500, "该手机号已注册");
            JSONObject parent = s.find("users", "inviteCode", body.getString("inviteCode"));
            if (!body.getString("inviteCode").isEmpty() && parent == null) throw new ShopServer.Fail(500, "邀请码不存在");
            String id = String.valueOf(s.table("users").size() + 1);
            JSONObject user = new JSONObject(true);
            user.put("id", id);
            user.put("mobile", mobile);
            user.put("password", body.getString("password"));
            user.put("token", "token-" + id);
            user.put("name", mobile);
            user.put("nick", mobile);
            user.put("sign", "");
            user.put("level", 0);
            user.put("inviteCode", "A1000" + id);
            user.put("parentId", parent == null ? null : parent.getString("id"));
            s.table("users").add(user);
            return null;
        });
        // 忘记密码：校验验证码后改密码
        s.on("/api/member/user/changePd", body -> {
            JSONObject user = s.find("users", "mobile", body.getString("mobile"));
            if (user == null) throw new ShopServer.Fail(500, "该手机号未注册");
            if (!body.getString("code").equals(codes.remove(body.getString("mobile")))) throw new ShopServer.Fail(500, "验证码错误");
            user.put("password", body.getString("password"));
            return null;
        });
        // 修改密码：校验原密码
        s.on("/api/member/user/changePwd", body -> {
            JSONObject user = s.user(body);
            if (!user.getString("password").equals(body.getString("oldPwd"))) throw new ShopServer.Fail(500, "原密码错误");
            user.put("password", body.getString("newPwd"));
            return null;
        });
        // 更改信息：用户名、签名（提交了哪个改哪个）
        s.on("/api/member/user/update", body -> {
            JSONObject user = s.user(body);
            for (String key : new String[]{"nick", "sign"}) {
                if (body.containsKey(key)) user.put(key, body.getString(key));
            }
            return null;
        });
        // 实名认证提交
        s.on("/api/member/realNameAuthen", body -> {
            JSONObject user = s.user(body);
            user.put("realName", body.getString("name"));
            user.put("idCard", body.getString("idCard"));
            user.put("real", true);
            return null;
        });
        // 实名信息
        s.on("/api/member/getRealName", body -> {
            JSONObject user = s.user(body);
            if (!user.getBooleanValue("real")) throw new ShopServer.Fail(500, "尚未实名认证");
            JSONObject data = new JSONObject(true);
            data.put("name", user.getString("realName"));
            data.put("idCard", user.getString("idCard"));
            return data;
        });
    }
}
