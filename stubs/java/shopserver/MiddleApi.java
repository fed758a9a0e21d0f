/*
 * 占位实现：商城后端服务器的本地替身（不是真正的服务器）—— 收货点、发货点（收单、审核）接口。
 * 表 outOrders：to_user 为本人的是收到的订单（收货点），userId 为本人的是出给别人的（发货点，见 TeamApi）。
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MiddleApi {

    static void register(ShopServer s) {
        // 收货点：收到的订单按提交人分组，带合计
        s.on("/api/order/getSOrderList", body -> {
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            for (JSONObject o : orders(s, body)) {
                JSONObject g = groups.computeIfAbsent(o.getString("memberUserId"), k -> {
                    JSONObject m = s.find("users", "id", k), to = s.find("users", "id", o.get("to_user"));
                    JSONObject n = new JSONObject(true);
                    n.put("memberUserId", k);
                    n.put("to_user", o.get("to_user"));
                    n.put("name", m == null ? "" : m.get("nick"));
                    n.put("phone", m == null ? "" : m.get("mobile"));
                    n.put("superior", to == null ? "" : to.get("nick"));
                    n.put("orderList", new JSONArray());
                    return n;
                });
                g.getJSONArray("orderList").add(o);
                g.put("time", o.get("time"));
                g.put("userNumber", g.getJSONArray("orderList").size());
                add(g, "allShouPrice", o.getBigDecimal("shouPrice"));
                add(g, "allJiaoPrice", o.getBigDecimal("jiaoPrice"));
                add(g, "userPostInsurance", o.getIntValue("insurance") == 1 ? o.getBigDecimal("post_insurance") : BigDecimal.ZERO);
                add(g, "userPostFee", o.getBigDecimal("post_fee"));
            }
            return s.page(new ArrayList<>(groups.values()), body);
        });
        // 同意（待发货 6）或驳回（被拒绝 3）所列的待收单订单
        s.on("/api/order/confirmShou", body -> {
            String userId = s.user(body).getString("id");
            int st = status(body);
            List<JSONObject> rows = new ArrayList<>();
            for (Object id : body.getJSONArray("orderList")) {
                JSONObject o = s.find("outOrders", "id", id);
                if (o == null || !userId.equals(o.getString("to_user")) || o.getIntValue("status") > 2) {
                    throw new ShopServer.Fail(500, "订单不存在或已处理");
                }
                rows.add(o);
            }
            for (JSONObject o : rows) o.put("status", st);
            return null;
        });
        // 按提交人同意或驳回其全部待收单订单（截至分组时间）
        s.on("/api/order/confirmShouByUser", body -> {
            int st = status(body);
            body.put("ss", "0");
            List<JSONObject> rows = orders(s, body);
            if (rows.isEmpty()) throw new ShopServer.Fail(500, "没有待收单的订单");
            for (JSONObject o : rows) o.put("status", st);
            return null;
        });
    }

    private static int status(JSONObject body) throws ShopServer.Fail {
        String type = body.getString("type");
        if (!"0".equals(type) && !"1".equals(type)) throw new ShopServer.Fail(500, "操作类型错误");
        return "0".equals(type) ? 6 : 3;
    }

    private static void add(JSONObject g, String key, BigDecimal v) {
        g.put(key, (g.containsKey(key) ? g.getBigDecimal(key) : BigDecimal.ZERO).add(v));
    }

    /** 收到的订单：按提交人、状态（ss 0 待收单、1 已收单、2 已驳回）、订单号、日期、截止时间筛选 */
    private static List<JSONObject> orders(ShopServer s, JSONObject body) throws ShopServer.Fail {
        String userId = s.user(body).getString("id"), ss = body.getString("ss");
        List<JSONObject> rows = new ArrayList<>();
        for (Object x : s.table("outOrders")) {
            JSONObject o = (JSONObject) x;
            int st = o.getIntValue("status");
            String t = o.getString("time");
            if (userId.equals(o.getString("to_user")) && (empty(body, "memberUserId") || body.getString("memberUserId").equals(o.getString("memberUserId")))
                    && !("0".equals(ss) && st > 2 || "1".equals(ss) && st < 6 || "2".equals(ss) && (st < 3 || st > 5))
                    && (empty(body, "orderSn") || o.getString("order_sn").contains(body.getString("orderSn")))
                    && (empty(body, "startTime") || t.compareTo(body.getString("startTime")) >= 0)
                    && (empty(body, "endTime") || t.substring(0, 10).compareTo(body.getString("endTime")) <= 0)
                    && (empty(body, "time") || t.compareTo(body.getString("time")) <= 0)) rows.add(o);
        }
        return rows;
    }

    private static boolean empty(JSONObject body, String key) {
        return body.getString(key) == null || body.getString(key).isEmpty();
    }
}
