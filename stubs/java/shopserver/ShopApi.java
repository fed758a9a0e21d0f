/*
 * 占位实现：商城后端服务器的本地替身（不是真正的服务器）—— 商品、购物车失效、地址、下单、物流、处方更改接口。
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class ShopApi {

    private static final String[] AREA = {"receiver_name", "receiver_phone", "receiver_province", "receiver_city", "receiver_county", "receiver_address"};

    static void register(ShopServer s) {
        // 分类下的商品，分页
        s.on("/api/goods/goodsListByClass", body -> s.page(goods(s, "classId", body.getString("classId")), body));
        // 名称含关键字的商品，分页
        s.on("/api/goods/findGoods", body -> s.page(goods(s, "name", body.getString("name")), body));
        // 地址列表
        s.on("/api/member/address/list", body -> {
            List<Object> rows = new ArrayList<>();
            String userId = s.user(body).getString("id");
            for (Object o : s.table("addresses")) {
                if (userId.equals(((JSONObject) o).getString("userId"))) rows.add(o);
            }
            return rows;
        });
        s.on("/api/member/address/add", body -> {
            JSONObject row = area(body);
            row.put("id", nextId(s.table("addresses")));
            row.put("userId", s.user(body).getString("id"));
            s.table("addresses").add(row);
            return null;
        });
        s.on("/api/member/address/change", body -> {
            mine(s, "addresses", body, body.getString("id")).putAll(area(body));
            return null;
        });
        s.on("/api/member/address/remove", body -> {
            s.table("addresses").remove(mine(s, "addresses", body, body.getString("id")));
            return null;
        });
        // 产品下单：价格（type 为 3 的团购单取团购价）、运费与库存取自商品
        s.on("/api/order/addOrder", body -> {
            for (Object o : s.table("goods")) {
                JSONObject g = (JSONObject) o;
                for (Object p : g.getJSONArray("productList")) {
                    JSONObject pr = (JSONObject) p;
                    if (!pr.getString("id").equals(body.getString("productId"))) continue;
                    JSONArray lines = new JSONArray();
                    lines.add(line(g.getString("name"), pr.getString("spec"), pr.getDoubleValue("3".equals(body.getString("type")) ? "price_group" : "price"), g.getDoubleValue("postFee"),
                            body.getIntValue("num"), pr.getIntValue("stock"), body, 0));
                    return order(s, body, lines);
                }
            }
            throw new ShopServer.Fail(500, "商品不存在");
        });
        // 购物车下单：按所选购物车行下单，下单的行移出购物车
        s.on("/api/order/addCartOrder", body -> {
            JSONArray ids = body.getJSONArray("cartIds");
            if (ids == null || ids.isEmpty()) throw new ShopServer.Fail(500, "请选择商品");
            JSONArray lines = new JSONArray();
            List<JSONObject> carts = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                JSONObject c = mine(s, "cart", body, ids.getString(i));
                if (c.getBooleanValue("invalid")) throw new ShopServer.Fail(500, "商品已失效");
                carts.add(c);
                lines.add(line(c.getString("name"), c.getString("spec"), c.getDoubleValue("price"), c.getDoubleValue("post_fee"),
                        c.getIntValue("num"), c.getIntValue("stock"), body, i));
            }
            JSONObject data = order(s, body, lines);
            s.table("cart").removeAll(carts);
            return data;
        });
        // 一个包裹的物流轨迹
        s.on("/api/order/express/message", body -> {
            JSONObject parcel = s.find("logistics", "messageId", body.getString("id"));
            if (parcel == null) throw new ShopServer.Fail(500, "物流信息不存在");
            mine(s, "orders", body, parcel.getString("orderId"));
            return parcel.getJSONArray("lines");
        });
        // 处方更改：待收货的订单可提交更改内容
        s.on("/api/order/modifyGood", body -> {
            JSONObject order = mine(s, "orders", body, body.getString("id"));
            if (order.getIntValue("status") != 7) throw new ShopServer.Fail(500, "该订单当前不能更改");
            if (body.getString("content") == null || body.getString("content").isEmpty()) throw new ShopServer.Fail(500, "更改内容不能为空");
            JSONObject row = new JSONObject(true);
            row.put("orderId", order.getString("id"));
            row.put("tableName", body.getString("tableName"));
            row.put("content", body.getString("content"));
            s.table("orderChanges").add(row);
            return null;
        });
    }

    // key 为 classId 时按相等，为 name 时按包含筛选商品
    private static List<Object> goods(ShopServer s, String key, String value) {
        List<Object> rows = new ArrayList<>();
        for (Object o : s.table("goods")) {
            String v = ((JSONObject) o).getString(key);
            if (key.equals("name") ? v.contains(value == null ? "" : value) : v.equals(value)) rows.add(o);
        }
        return rows;
    }

    // 表中 id 对应且属于请求用户的行
    private static JSONObject mine(ShopServer s, String table, JSONObject body, String id) throws ShopServer.Fail {
        JSONObject row = s.find(table, "id", id);
        if (row == null || !s.user(body).getString("id").equals(row.getString("userId"))) {
            throw new ShopServer.Fail(500, "记录不存在");
        }
        return row;
    }

    private static JSONObject area(JSONObject body) throws ShopServer.Fail {
        JSONObject row = new JSONObject(true);
        for (String k : AREA) {
            if (body.getString(k) == null || body.getString(k).isEmpty()) throw new ShopServer.Fail(500, "收货信息不完整");
            row.put(k, body.getString(k));
        }
        return row;
    }

    private static String nextId(JSONArray t) {
        int n = 0;
        for (int i = 0; i < t.size(); i++) n = Math.max(n, t.getJSONObject(i).getIntValue("id"));
        return String.valueOf(n + 1);
    }

    // 订单行，留言与运费险取请求体 messages / insurances 的第 i 项
    private static JSONObject line(String name, String spec, double price, double postFee, int num, int stock, JSONObject body, int i) throws ShopServer.Fail {
        if (num < 1 || num > stock) throw new ShopServer.Fail(500, "库存不足");
        JSONObject line = new JSONObject(true);
        line.put("name", name);
        line.put("spec", spec);
        line.put("price", price);
        line.put("post_fee", postFee);
        line.put("num", num);
        line.put("message", body.getJSONArray("messages").getString(i));
        line.put("insurance", body.getJSONArray("insurances").getIntValue(i));
        return line;
    }

    // 建订单（收货信息抄入订单）：合计 = 各行 (单价 + 运费) × 数量，回复订单 id 与合计
    private static JSONObject order(ShopServer s, JSONObject body, JSONArray lines) throws ShopServer.Fail {
        double total = 0;
        for (int i = 0; i < lines.size(); i++) {
            JSONObject l = lines.getJSONObject(i);
            total += (l.getDoubleValue("price") + l.getDoubleValue("post_fee")) * l.getIntValue("num");
        }
        JSONObject order = new JSONObject(true);
        order.put("id", nextId(s.table("orders")));
        order.put("order_sn", "SN" + System.currentTimeMillis());
        order.put("userId", s.user(body).getString("id"));
        order.put("total", String.format(Locale.ROOT, "%.2f", total));
        order.put("status", 0);
        order.put("create_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        order.put("lines", lines);
        JSONObject address = mine(s, "addresses", body, body.getString("addressId"));
        for (String k : AREA) order.put(k, address.getString(k));
        s.table("orders").add(order);
        JSONObject data = new JSONObject(true);
        data.put("id", order.getString("id"));
        data.put("total", order.getString("total"));
        return data;
    }
}
