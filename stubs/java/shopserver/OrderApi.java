/*
 * 占位实现：商城后端服务器的本地替身（不是真正的服务器）—— 订单（列表、详情、搜索、收货、删除、退货、物流、晒单）接口。
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class OrderApi {

    static void register(ShopServer s) {
        // 按 type（0 全部、1 本月、5 售后）分页，每页的订单按月分组
        s.on("/api/order/getOrderList", body -> {
            JSONObject p = s.page(orders(s, body), body);
            Map<String, JSONObject> months = new LinkedHashMap<>();
            for (Object x : (List<?>) p.remove("list")) {
                String m = at((JSONObject) x).length() < 7 ? "" : at((JSONObject) x).substring(0, 7);
                months.computeIfAbsent(m, k -> new JSONObject(Map.of("month", k, "list", new JSONArray()))).getJSONArray("list").add(x);
            }
            p.put("dataList", new ArrayList<>(months.values()));
            return p;
        });
        // 同一 type 的订单数与总金额
        s.on("/api/order/getOrderListNum", body -> {
            double sum = 0;
            List<JSONObject> rows = orders(s, body);
            for (JSONObject o : rows) sum += o.getDoubleValue("all_price_f");
            return Map.of("allPrice", String.format(Locale.ROOT, "%.2f", sum), "number", String.valueOf(rows.size()));
        });
        // 订单号或商品名含搜索内容的订单
        s.on("/api/order/searchOrderList", body -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : orders(s, body)) {
                if (o.getString("order_sn").contains(body.getString("search")) || o.getString("name").contains(body.getString("search"))) rows.add(o);
            }
            return rows;
        });
        // 我的订单或收发货单的详情
        s.on("/api/order/getOrderById", body -> {
            JSONObject o = s.find("orders", "id", body.getString("id"));
            if (o == null) o = s.find("outOrders", "id", body.getString("id"));
            if (o == null) throw new ShopServer.Fail(500, "订单不存在");
            return bean(s, o);
        });
        s.on("/api/order/exhibitionOrder", body -> bean(s, mine(s, body, body.getString("orderId"))));
        // 确认收货：待收货（7）变为已完成（8）
        s.on("/api/order/ReceivGood", body -> {
            JSONObject o = mine(s, body, body.getString("id"));
            if (o.getIntValue("status") != 7) throw new ShopServer.Fail(500, "该订单不能确认收货");
            o.put("status", 8);
            o.put("end_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            return null;
        });
        // 删除被拒绝（3-5）或已完成（8）的订单
        s.on("/api/order/removeOrder", body -> {
            JSONObject o = mine(s, body, body.getString("id"));
            if (!List.of(3, 4, 5, 8).contains(o.getIntValue("status"))) throw new ShopServer.Fail(500, "该订单不能删除");
            s.table("orders").remove(o);
            return null;
        });
        // 退货：待收货的订单全部退货为退货中（9），部分退货为部分退货中（12）
        s.on("/api/order/backGood", body -> back(s, body, 0));
        s.on("/api/order/partBackGood", body -> back(s, body, body.getIntValue("backTotal")));
        // 售后信息
        s.on("/api/order/orderInformation", body -> {
            JSONObject o = bean(s, mine(s, body, body.getString("orderId")));
            if (o.getString("reason") == null) throw new ShopServer.Fail(500, "该订单没有售后信息");
            JSONObject d = new JSONObject(true);
            d.put("name", s.user(body).getString("name"));
            d.put("goodsName", o.getString("name"));
            d.put("total", o.getString("backTotal"));
            d.put("order_sn", o.getString("order_sn"));
            d.put("expressId", o.getString("shipping_code"));
            d.put("create_at", o.getString("create_at"));
            d.put("orderInformation", o.getString("receiver_name") + " " + o.getString("receiver_phone") + " " + o.getString("receiver_province")
                    + o.getString("receiver_city") + o.getString("receiver_county") + o.getString("receiver_address"));
            d.put("reason", o.getString("reason"));
            d.put("customerType", o.getIntValue("status") == 12 ? "部分退货" : "退货");
            d.put("express_code", o.getString("express_name") + " " + o.getString("express_code"));
            return d;
        });
        // 订单的包裹列表
        s.on("/api/order/shopCodeList", body -> parcels(s, body.getString("orderId")));
    }

    private static String at(JSONObject o) {
        return o.getString("create_at") == null ? "" : o.getString("create_at");
    }

    // 请求用户的订单（新的在前），按 type 筛选
    private static List<JSONObject> orders(ShopServer s, JSONObject body) throws ShopServer.Fail {
        String uid = s.user(body).getString("id"), type = body.getString("type"), month = YearMonth.now().toString();
        List<JSONObject> rows = new ArrayList<>();
        for (Object x : s.table("orders")) {
            JSONObject o = bean(s, (JSONObject) x);
            if (uid.equals(o.getString("userId")) && ("1".equals(type) ? at(o).startsWith(month) : !"5".equals(type) || o.getIntValue("status") >= 9)) rows.add(o);
        }
        rows.sort((a, b) -> at(b).compareTo(at(a)));
        return rows;
    }

    private static JSONObject mine(ShopServer s, JSONObject body, String id) throws ShopServer.Fail {
        JSONObject o = s.find("orders", "id", id);
        if (o == null || !s.user(body).getString("id").equals(o.getString("userId"))) throw new ShopServer.Fail(500, "订单不存在");
        return o;
    }

    private static List<JSONObject> parcels(ShopServer s, String orderId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object x : s.table("logistics")) {
            if (((JSONObject) x).getString("orderId").equals(orderId)) rows.add((JSONObject) x);
        }
        return rows;
    }

    // 订单展开为页面所读字段：total 为件数，all_price_f / allMoney 为合计，包裹来自 logistics
    private static JSONObject bean(ShopServer s, JSONObject o) {
        JSONObject b = (JSONObject) o.clone();
        b.put("userList", o.containsKey("userList") ? o.get("userList") : new JSONArray());
        JSONArray msgs = new JSONArray();
        for (JSONObject p : parcels(s, o.getString("id"))) {
            msgs.add(Map.of("expressId", p.getString("express_id")));
            b.putIfAbsent("shipping_code", p.getString("express_id"));
        }
        b.put("messageList", msgs);
        JSONArray lines = o.getJSONArray("lines");
        if (lines == null) {
            b.putIfAbsent("price_f", o.get("goodPrice"));
            b.putIfAbsent("create_at", o.get("time"));
            return b;
        }
        int n = 0;
        double fee = 0;
        List<String> names = new ArrayList<>(), specs = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            JSONObject l = lines.getJSONObject(i);
            n += l.getIntValue("num");
            fee += l.getDoubleValue("post_fee") * l.getIntValue("num");
            names.add(l.getString("name"));
            specs.add(l.getString("spec"));
        }
        JSONObject l = lines.getJSONObject(0);
        b.put("tableName", "order");
        b.put("name", String.join("、", names));
        b.put("spec", String.join("、", specs));
        b.put("total", String.valueOf(n));
        b.put("price_f", l.getString("price"));
        b.put("price_group", l.getString("price"));
        b.put("post_fee", String.format(Locale.ROOT, "%.2f", fee));
        b.put("insurance", l.getIntValue("insurance"));
        b.put("buyer_msg", l.getString("message"));
        b.put("all_price_f", o.getString("total"));
        b.put("allMoney", o.getString("total"));
        return b;
    }

    // 退货：part 为 0 时全部退货，否则部分退货 part 件
    private static Object back(ShopServer s, JSONObject body, int part) throws ShopServer.Fail {
        JSONObject o = mine(s, body, body.getString("id"));
        int n = Integer.parseInt(bean(s, o).getString("total"));
        if (o.getIntValue("status") != 7) throw new ShopServer.Fail(500, "该订单当前不能退货");
        if (part < 0 || part >= n) throw new ShopServer.Fail(500, "退货数量有误");
        for (String k : new String[]{"expressName", "expressCode", "reason"}) {
            if (body.getString(k) == null || body.getString(k).isEmpty()) throw new ShopServer.Fail(500, "退货信息不完整");
        }
        o.put("status", part == 0 ? 9 : 12);
        o.put("backTotal", String.valueOf(part == 0 ? n : part));
        o.put("express_name", body.getString("expressName"));
        o.put("express_code", body.getString("expressCode"));
        o.put("reason", body.getString("reason"));
        return null;
    }
}
