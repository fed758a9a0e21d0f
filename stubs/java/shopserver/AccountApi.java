/*
 * 占位实现：商城后端服务器的本地替身（不是真正的服务器）—— 账号相关接口。
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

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
    }
}
