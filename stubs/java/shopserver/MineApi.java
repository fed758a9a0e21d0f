/*
 * 占位实现：商城后端服务器的本地替身（不是真正的服务器）—— 收益、利润、业绩接口。
 * 表：userComs（佣金，status 8 为已完成、计入收益，其余为待收）、banks、withdraws、withdrawLogs（提现到账明细）、
 * achieves（记在 userId 名下的订单业绩 money 与利润 profit，fromUser 为下单的成员：本人为个人业绩，其他人为团队业绩）。
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MineApi {

    static void register(ShopServer s) {
        // 收益标题：可提现 = 已完成订单的佣金 − 提现；待收 = 未完成订单的佣金
        s.on("/api/orderCom/profit", body -> {
            String userId = s.user(body).getString("id");
            JSONObject d = new JSONObject(true);
            d.put("money", money(balance(s, userId)));
            d.put("future", money(sum(coms(s, userId, false), "com_price")));
            d.put("total", money(sum(coms(s, userId, true), "com_price")));
            return d;
        });
        s.on("/api/orderCom/futureList", body -> s.page(orders(coms(s, s.user(body).getString("id"), false)), body));
        // 收益明细详情：成员 toUser 在 searchTime 带来的佣金
        s.on("/api/orderCom/recodeComList", body -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : rows(s, "userComs", s.user(body).getString("id"), "update_at")) {
                if (match(r, "toUser", "update_at", body)) rows.add(r);
            }
            return s.page(orders(rows), body);
        });
        s.on("/api/member/getBank", body -> rows(s, "banks", s.user(body).getString("id"), null));
        // 申请提现：本人的银行卡，金额大于 0 且不超过可提现；记下提现和第一条到账明细
        s.on("/api/orderCom/profitConfirm", body -> {
            String userId = s.user(body).getString("id");
            JSONObject bank = s.find("banks", "id", body.get("bankId"));
            if (bank == null || !userId.equals(bank.getString("userId"))) throw new ShopServer.Fail(500, "请选择银行卡");
            BigDecimal money = body.getBigDecimal("money");
            if (money == null || money.signum() <= 0 || money.compareTo(balance(s, userId)) > 0) {
                throw new ShopServer.Fail(500, "提现金额须大于0且不超过可提现金额");
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JSONObject w = new JSONObject(true);
            w.put("id", "w" + (s.table("withdraws").size() + 1));
            w.put("userId", userId);
            w.put("money", money(money));
            w.put("bankId", bank.getString("id"));
            w.put("time", time);
            w.put("state", 0);
            s.table("withdraws").add(w);
            JSONObject log = new JSONObject(true);
            log.put("withdrawId", w.getString("id"));
            log.put("content", "提交提现申请（" + bank.getString("bankName") + "）");
            log.put("time", time);
            s.table("withdrawLogs").add(log);
            return null;
        });
        s.on("/api/orderCom/myRecodeHead", body -> total(rows(s, "withdraws", s.user(body).getString("id"), "time"), "money"));
        s.on("/api/orderCom/myRecodeList", body -> s.page(rows(s, "withdraws", s.user(body).getString("id"), "time"), body));
        s.on("/api/orderCom/moneyUserComList", body -> {
            JSONObject w = s.find("withdraws", "id", body.get("id"));
            if (w == null || !w.getString("userId").equals(s.user(body).getString("id"))) throw new ShopServer.Fail(500, "提现记录不存在");
            List<JSONObject> logs = new ArrayList<>();
            for (int i = 0; i < s.table("withdrawLogs").size(); i++) {
                JSONObject log = s.table("withdrawLogs").getJSONObject(i);
                if (w.getString("id").equals(log.getString("withdrawId"))) logs.add(log);
            }
            return logs;
        });

        // 利润：type 0 全部、1 今天、2 近一周、3 本月；history 时按月、按成员
        s.on("/api/orderProfit/userTop", body -> top(achieves(s, body, null), "profit"));
        s.on("/api/orderProfit/userList", body -> s.page(group(s, since(achieves(s, body, null), body.getIntValue("type")),
                true, body.getBooleanValue("history") ? 7 : 0, "profit", "price"), body));
        s.on("/api/orderProfit/userComList", body -> s.page(lines(filter(achieves(s, body, null), body), "profit"), body));
        s.on("/api/orderProfit/summary", body -> {
            List<JSONObject> own = achieves(s, body, true);
            List<JSONObject> all = achieves(s, body, null);
            JSONObject d = new JSONObject(true);
            d.put("todayAchieve", sum(since(own, 1), "money"));
            d.put("monthAchieve", sum(since(own, 3), "money"));
            d.put("allAchieve", sum(own, "money"));
            d.put("allNumber", own.size());
            d.put("todayProfit", sum(since(all, 1), "profit"));
            d.put("monthProfit", sum(since(all, 3), "profit"));
            d.put("allProfit", sum(all, "profit"));
            d.put("monthNumber", since(all, 3).size());
            return d;
        });

        // 个人业绩：按天、按月（历史）、某天或某月的订单
        s.on("/api/member/personal/infoTop", body -> top(achieves(s, body, true), "money"));
        s.on("/api/member/personal/infoByUser", body -> s.page(group(s, achieves(s, body, true), false, 10, "money", "money"), body));
        s.on("/api/member/personal/info", body -> s.page(group(s, achieves(s, body, true), false, 7, "money", "money"), body));
        s.on("/api/member/personal/myInfoTop", body -> total(filter(achieves(s, body, true), body), "money"));
        s.on("/api/member/personal/myInfo", body -> s.page(lines(filter(achieves(s, body, true), body), "money"), body));

        // 团队业绩：按成员；history 时按月、按成员；某成员（某月）的订单
        s.on("/api/member/team/achieve", body -> top(achieves(s, body, false), "money"));
        s.on("/api/member/achieve/list", body -> s.page(group(s, achieves(s, body, false), true,
                body.getBooleanValue("history") ? 7 : 0, "money", "money"), body));
        s.on("/api/member/achieve/infoTop", body -> total(filter(achieves(s, body, false), body), "money"));
        s.on("/api/member/achieve/info", body -> s.page(lines(filter(achieves(s, body, false), body), "money"), body));
    }

    /** 表中属于该用户的行；给了 dateKey 时按它从新到旧 */
    private static List<JSONObject> rows(ShopServer s, String table, String userId, String dateKey) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < s.table(table).size(); i++) {
            JSONObject r = s.table(table).getJSONObject(i);
            if (userId.equals(r.getString("userId"))) rows.add(r);
        }
        if (dateKey != null) rows.sort((a, b) -> b.getString(dateKey).compareTo(a.getString(dateKey)));
        return rows;
    }

    /** 佣金行：settled 为已完成订单的，否则为待收的 */
    private static List<JSONObject> coms(ShopServer s, String userId, boolean settled) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : rows(s, "userComs", userId, "update_at")) {
            if ((r.getIntValue("status") == 8) == settled) rows.add(r);
        }
        return rows;
    }

    private static BigDecimal balance(ShopServer s, String userId) {
        return sum(coms(s, userId, true), "com_price").subtract(sum(rows(s, "withdraws", userId, "time"), "money"));
    }

    /** 佣金行按订单分组：[{userComList:[…]}] */
    private static List<JSONObject> orders(List<JSONObject> rows) {
        Map<String, JSONObject> orders = new LinkedHashMap<>();
        for (JSONObject r : rows) {
            if (!orders.containsKey(r.getString("orderSn"))) {
                JSONObject o = new JSONObject(true);
                o.put("userComList", new JSONArray());
                orders.put(r.getString("orderSn"), o);
            }
            orders.get(r.getString("orderSn")).getJSONArray("userComList").add(r);
        }
        return new ArrayList<>(orders.values());
    }

    /** 记在该用户名下的业绩行（从新到旧）：own 为 true 只要本人下单的，false 只要成员的，null 全部 */
    private static List<JSONObject> achieves(ShopServer s, JSONObject body, Boolean own) throws ShopServer.Fail {
        String userId = s.user(body).getString("id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : rows(s, "achieves", userId, "createAt")) {
            if (own == null || own == userId.equals(r.getString("fromUser"))) rows.add(r);
        }
        return rows;
    }

    /** 请求体给了 toUser / searchTime 时，只要该成员的、日期以 searchTime 开头的行 */
    private static boolean match(JSONObject r, String userKey, String dateKey, JSONObject body) {
        String toUser = body.getString("toUser");
        String time = body.getString("searchTime");
        return (toUser == null || toUser.equals(r.getString(userKey))) && (time == null || r.getString(dateKey).startsWith(time));
    }

    private static List<JSONObject> filter(List<JSONObject> rows, JSONObject body) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : rows) {
            if (match(r, "fromUser", "createAt", body)) list.add(r);
        }
        return list;
    }

    /** type 1 今天起、2 近一周、3 本月初起，其他为全部 */
    private static List<JSONObject> since(List<JSONObject> rows, int type) {
        LocalDate today = LocalDate.now();
        String from = type == 1 ? today.toString() : type == 2 ? today.minusDays(6).toString() : type == 3 ? today.withDayOfMonth(1).toString() : "";
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : rows) {
            if (r.getString("createAt").compareTo(from) >= 0) list.add(r);
        }
        return list;
    }

    /** 日期区间与今天、近一周、本月的合计（起点为最早一行的日期） */
    private static JSONObject top(List<JSONObject> rows, String field) {
        LocalDate today = LocalDate.now();
        JSONObject d = new JSONObject(true);
        d.put("register", rows.isEmpty() ? today.toString() : rows.get(rows.size() - 1).getString("createAt").substring(0, 10));
        d.put("today", today.toString());
        d.put("week", today.minusDays(6).toString());
        d.put("month", today.withDayOfMonth(1).toString());
        d.put("tomorrow", today.plusDays(1).toString());
        d.put("todayMoney", money(sum(since(rows, 1), field)));
        d.put("weekMoney", money(sum(since(rows, 2), field)));
        d.put("monthMoney", money(sum(since(rows, 3), field)));
        return d;
    }

    /** 分组合计：member 时按成员（id、name、level），dateLen 为 7 / 10 时按月 / 天（date）；合计 field 放在 out，条数 num */
    private static List<JSONObject> group(ShopServer s, List<JSONObject> rows, boolean member, int dateLen, String field, String out) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject r : rows) {
            String id = member ? r.getString("fromUser") : "";
            String date = r.getString("createAt").substring(0, dateLen);
            JSONObject g = groups.get(id + "|" + date);
            if (g == null) {
                g = new JSONObject(true);
                if (member) {
                    JSONObject u = s.find("users", "id", id);
                    g.put("id", id);
                    g.put("name", u.get("name"));
                    g.put("level", u.get("level"));
                }
                if (dateLen > 0) g.put("date", date);
                g.put(out, BigDecimal.ZERO);
                g.put("num", 0);
                groups.put(id + "|" + date, g);
            }
            g.put(out, g.getBigDecimal(out).add(r.getBigDecimal(field)));
            g.put("num", g.getIntValue("num") + 1);
        }
        for (JSONObject g : groups.values()) g.put(out, money(g.getBigDecimal(out)));
        return new ArrayList<>(groups.values());
    }

    /** 订单明细行：name、spec、total、createAt，金额 field 放在 price */
    private static List<JSONObject> lines(List<JSONObject> rows, String field) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : rows) {
            JSONObject l = new JSONObject(true);
            for (String k : new String[]{"name", "spec", "total", "createAt"}) l.put(k, r.get(k));
            l.put("price", money(r.getBigDecimal(field)));
            list.add(l);
        }
        return list;
    }

    private static JSONObject total(List<JSONObject> rows, String field) {
        JSONObject d = new JSONObject(true);
        d.put("money", money(sum(rows, field)));
        d.put("num", rows.size());
        return d;
    }

    private static BigDecimal sum(List<JSONObject> rows, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject r : rows) sum = sum.add(r.getBigDecimal(field));
        return sum;
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
