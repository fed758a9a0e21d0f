/*
 * 占位实现：商城后端服务器的本地替身（不是真正的服务器）—— 首页、商品详情、拼团、文章、支付接口。
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class IndexApi {

    static void register(ShopServer s) {
        s.on("/api/cms/slide/list", body -> {
            s.user(body);
            return s.table("banners");
        });
        s.on("/api/cms/notice/list", body -> s.table("systemNotices"));
        // 推荐商品：全部商品，按 pageNum 分页
        s.on("/api/goods/recommend", body -> {
            s.user(body);
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("goods")) rows.add(item((JSONObject) o, "price"));
            return page(s, rows, body);
        });
        // 拼团商品：有结束时间的商品，按 pageNum 分页
        s.on("/api/goods/getGroupGoods", body -> {
            s.user(body);
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("goods")) if (((JSONObject) o).containsKey("endTime")) rows.add(item((JSONObject) o, "price_group", "endTime"));
            return page(s, rows, body);
        });
        // 下单时间最新的订单的买家与时间
        s.on("/api/order/newOrder", body -> {
            JSONObject o = null, d = new JSONObject(true);
            for (Object r : s.table("orders")) {
                String t = ((JSONObject) r).getString("create_at");
                if (t != null && (o == null || t.compareTo(o.getString("create_at")) > 0)) o = (JSONObject) r;
            }
            JSONObject u = s.find("users", "id", o.get("userId"));
            d.put("name", u.get("name"));
            d.put("avator", u.get("avator"));
            d.put("times", o.get("create_at"));
            return d;
        });
        // 商品详情：规格与参数以 JSON 文本给出
        s.on("/api/goods/goods/getDetail", body -> {
            JSONObject u = s.user(body), g = good(s, body.getString("goodsId")), d = new JSONObject(true);
            JSONArray imgs = g.containsKey("imgs") ? g.getJSONArray("imgs") : new JSONArray();
            d.put("goodsId", g.get("id"));
            d.put("name", g.get("name"));
            d.put("banner", imgs);
            d.put("goodsImg", imgs);
            d.put("numSale", g.get("sales"));
            d.put("level", "LV" + u.getIntValue("level") + "价");
            d.put("postFee", g.get("postFee"));
            d.put("price", g.get("price"));
            d.put("spec", g.getString("spec"));
            d.put("param", g.getString("param"));
            for (Object p : g.getJSONArray("productList")) ((JSONObject) p).put("postFee", g.get("postFee"));
            d.put("productList", g.get("productList"));
            return d;
        });
        // 加入购物车：所选产品与数量成为用户的一行购物车
        s.on("/api/member/cart/add", body -> {
            JSONObject u = s.user(body), a = s.find("addresses", "id", body.getString("addressId")), g = good(s, body.getString("goodsId")), p = null;
            if (a == null || !a.getString("userId").equals(u.getString("id"))) throw new ShopServer.Fail(500, "收货地址不存在");
            for (Object o : g.getJSONArray("productList")) if (((JSONObject) o).getString("id").equals(body.getString("productId"))) p = (JSONObject) o;
            if (p == null) throw new ShopServer.Fail(500, "商品不存在");
            int num = body.getIntValue("num"), n = 1;
            if (num < 1 || num > p.getIntValue("stock")) throw new ShopServer.Fail(500, "库存不足");
            while (s.find("cart", "id", "c" + n) != null) n++;
            JSONObject row = new JSONObject(true);
            row.put("id", "c" + n);
            row.put("userId", u.getString("id"));
            row.put("goodsId", g.get("id"));
            row.put("name", g.get("name"));
            row.put("spec", p.get("spec"));
            row.put("price", String.format(Locale.ROOT, "%.2f", p.getDoubleValue("price")));
            row.put("post_fee", g.getString("postFee"));
            row.put("num", String.valueOf(num));
            row.put("stock", p.getIntValue("stock"));
            row.put("imgUrl", g.get("img"));
            row.put("opAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            row.put("invalid", false);
            s.table("cart").add(row);
            return null;
        });
        // 支付参数：用户自己的待付款订单（处方单按单号）
        for (String path : new String[]{"/api/member/order/wechatPay", "/api/member/order/aliPay"}) {
            s.on(path, body -> pay(s, body.getString("orderId"), s.user(body).getString("id")));
        }
        for (String path : new String[]{"/api/PrePay/WeiXinPay", "/api/PrePay/aliPay"}) {
            s.on(path, body -> pay(s, body.getString("crmbillcode"), null));
        }
        // 分类下的文章，按 pageNum 分页（未登录时 userId 为 -1）
        s.on("/api/blog/searchByCategory", body -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("articles")) if (((JSONObject) o).getString("categoryId").equals(body.getString("categoryId"))) rows.add(o);
            return page(s, rows, body);
        });
        s.on("/api/cms/noticeSys/info", body -> {
            JSONObject n = s.find("systemNotices", "id", body.getString("noticeSysId"));
            if (n == null) throw new ShopServer.Fail(500, "公告不存在");
            return n;
        });
    }

    private static JSONObject good(ShopServer s, String id) throws ShopServer.Fail {
        JSONObject g = s.find("goods", "id", id);
        if (g == null) throw new ShopServer.Fail(500, "商品不存在");
        return g;
    }

    // 列表项：id、名称、图片与给定字段
    private static JSONObject item(JSONObject g, String... keys) {
        JSONObject r = new JSONObject(true);
        r.put("id", g.get("id"));
        r.put("name", g.get("name"));
        r.put("imgurl", g.get("img"));
        for (String k : keys) r.put(k, g.get(k));
        return r;
    }

    // 这些页面提交的是 pageNum
    private static JSONObject page(ShopServer s, List<?> rows, JSONObject body) {
        body.put("pageNumber", body.get("pageNum"));
        return s.page(rows, body);
    }

    private static JSONObject pay(ShopServer s, String id, String userId) throws ShopServer.Fail {
        JSONObject o = s.find("orders", "id", id), d = new JSONObject(true);
        if (o == null || userId != null && !userId.equals(o.getString("userId")) || o.getIntValue("status") != 0) {
            throw new ShopServer.Fail(500, "订单不存在或已支付");
        }
        d.put("orderId", o.get("id"));
        d.put("order_sn", o.get("order_sn"));
        d.put("total", o.get("total"));
        return d;
    }
}
