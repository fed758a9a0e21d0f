/*
 * 占位实现：商城后端服务器的本地替身（不是真正的服务器）—— 团队、邀请、建议、问题、出货接口。
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers in-memory handlers on ShopServer routes for team, invite code, suggestion, Q&A and
 * outgoing-order requests, each first resolving the caller through s.user(body). Team lists walk
 * the "team" table depth-first by parentId, adding all descendants only when no member id is
 * given. Order lists keep rows where the caller matches userId, or to_user when that filter is
 * sent, with ss selecting status up to 2, 6 and above, or 3 to 5, and dates compared on the first
 * ten characters of time. The summary groups these rows by submitter and receiver and totals their
 * amounts with BigDecimal, counting insurance only where insurance is 1.
 */
class TeamApi {

    static void register(ShopServer s) {
        // 团队（全部下级）；带 id 时为该成员的下一级团队（直属成员）
        s.on("/api/member/team/list", body -> s.page(team(s, root(s, body), body.getString("id") == null), body));
        // 直属团队
        s.on("/api/member/team/under", body -> s.page(team(s, root(s, body), false), body));
        s.on("/api/member/team/num", body -> team(s, s.user(body).getString("id"), true).size());

        s.on("/api/member/code/list", body -> {
            JSONObject data = new JSONObject();
            data.put("inviteCode", s.user(body).getString("inviteCode"));
            return data;
        });

        s.on("/api/cms/suggest/add", body -> {
            String userId = s.user(body).getString("id");
            String content = body.getString("content");
            if (content == null || content.trim().isEmpty()) throw new ShopServer.Fail(500, "内容不能为空");
            JSONObject row = new JSONObject(true);
            row.put("id", String.valueOf(s.table("suggests").size() + 1));
            row.put("userId", userId);
            row.put("content", content);
            row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.table("suggests").add(row);
            return null;
        });
        s.on("/api/cms/suggest/getList", body -> {
            String userId = s.user(body).getString("id");
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("suggests")) {
                if (userId.equals(((JSONObject) o).getString("userId"))) rows.add(0, o);
            }
            return rows;
        });
        s.on("/api/cms/qa/list", body -> {
            s.user(body);
            return s.table("questions");
        });

        // 发货点：按提交人分组的出货订单，带合计
        s.on("/api/order/getSOrderListSum", body -> {
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            for (JSONObject o : orders(s, body)) {
                String key = o.getString("memberUserId") + "/" + o.getString("to_user");
                JSONObject g = groups.get(key);
                if (g == null) {
                    JSONObject member = s.find("users", "id", o.getString("memberUserId"));
                    JSONObject to = s.find("users", "id", o.getString("to_user"));
                    g = new JSONObject(true);
                    g.put("memberUserId", o.getString("memberUserId"));
                    g.put("to_user", o.getString("to_user"));
                    g.put("name", member == null ? "" : member.getString("nick"));
                    g.put("phone", member == null ? "" : member.getString("mobile"));
                    g.put("superior", to == null ? "" : to.getString("nick"));
                    g.put("orderList", new JSONArray());
                    groups.put(key, g);
                }
                g.getJSONArray("orderList").add(o);
                g.put("time", o.getString("time"));
            }
            for (JSONObject g : groups.values()) {
                BigDecimal shou = BigDecimal.ZERO, jiao = BigDecimal.ZERO, ins = BigDecimal.ZERO, fee = BigDecimal.ZERO;
                for (Object x : g.getJSONArray("orderList")) {
                    JSONObject o = (JSONObject) x;
                    shou = shou.add(o.getBigDecimal("shouPrice"));
                    jiao = jiao.add(o.getBigDecimal("jiaoPrice"));
                    if (o.getIntValue("insurance") == 1) ins = ins.add(o.getBigDecimal("post_insurance"));
                    fee = fee.add(o.getBigDecimal("post_fee"));
                }
                g.put("userNumber", String.valueOf(g.getJSONArray("orderList").size()));
                g.put("allShouPrice", shou.toPlainString());
                g.put("allJiaoPrice", jiao.toPlainString());
                g.put("userPostInsurance", ins.toPlainString());
                g.put("userPostFee", fee.toPlainString());
            }
            return s.page(new ArrayList<>(groups.values()), body);
        });
        // 出货订单：按提交人、接收人、状态、订单号、日期筛选；带 to_user（收货点一组的订单记录）时与收货点分组一样取收到的订单
        s.on("/api/order/getSOrderListByUser", body -> s.page(orders(s, body), body));
    }

    private static String root(ShopServer s, JSONObject body) throws ShopServer.Fail {
        String userId = s.user(body).getString("id");
        String id = body.getString("id");
        if (id == null) return userId;
        if (s.find("team", "id", id) == null) throw new ShopServer.Fail(500, "成员不存在");
        return id;
    }

    private static List<Object> team(ShopServer s, String parentId, boolean all) {
        List<Object> rows = new ArrayList<>();
        for (Object o : s.table("team")) {
            JSONObject m = (JSONObject) o;
            if (!parentId.equals(m.getString("parentId"))) continue;
            rows.add(m);
            if (all) rows.addAll(team(s, m.getString("id"), true));
        }
        return rows;
    }

    private static List<JSONObject> orders(ShopServer s, JSONObject body) throws ShopServer.Fail {
        String userId = s.user(body).getString("id");
        String ss = body.getString("ss"), mine = isEmpty(body.getString("to_user")) ? "userId" : "to_user";
        List<JSONObject> rows = new ArrayList<>();
        for (Object x : s.table("outOrders")) {
            JSONObject o = (JSONObject) x;
            int st = o.getIntValue("status");
            String day = o.getString("time").substring(0, 10);
            if (!userId.equals(o.getString(mine))
                    || !matches(body.getString("memberUserId"), o.getString("memberUserId"))
                    || !matches(body.getString("to_user"), o.getString("to_user"))
                    || "0".equals(ss) && st > 2
                    || "1".equals(ss) && st < 6
                    || "2".equals(ss) && (st < 3 || st > 5)
                    || !isEmpty(body.getString("orderSn")) && !o.getString("order_sn").contains(body.getString("orderSn"))
                    || !isEmpty(body.getString("startTime")) && day.compareTo(body.getString("startTime")) < 0
                    || !isEmpty(body.getString("endTime")) && day.compareTo(body.getString("endTime")) > 0) continue;
            rows.add(o);
        }
        return rows;
    }

    private static boolean matches(String wanted, String value) {
        return isEmpty(wanted) || wanted.equals(value);
    }

    private static boolean isEmpty(String v) {
        return v == null || v.isEmpty();
    }
}
