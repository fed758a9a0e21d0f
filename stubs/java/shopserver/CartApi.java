/*
 * 占位实现：商城后端服务器的本地替身（不是真正的服务器）—— 购物车、个人信息、首页分类接口。
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

class CartApi {

    private static final String[] LINE = {"id", "goodsId", "name", "price", "num", "spec", "post_fee", "imgUrl", "opAt"};

    static void register(ShopServer s) {
        // 购物车列表（有效行）与失效列表，都是一组 cartList
        s.on("/api/member/cart/list", body -> lines(s, body, false));
        s.on("/api/member/cart/listAntonym", body -> lines(s, body, true));
        // 增加或减少：新数量在 1 与库存之间
        s.on("/api/member/cart/addAndSub", body -> {
            JSONObject row = line(s, body);
            int num = body.getIntValue("num");
            if (num < 1) throw new ShopServer.Fail(500, "数量不能少于1件");
            if (num > row.getIntValue("stock")) throw new ShopServer.Fail(500, "库存不足");
            row.put("num", String.valueOf(num));
            return null;
        });
        s.on("/api/member/cart/cartRemove", body -> {
            s.table("cart").remove(line(s, body));
            return null;
        });
        // 个人信息：用户表的资料，加上 achieves 中记在本人名下的业绩（本人下单为个人、成员下单为团队）、利润与升级门槛
        s.on("/api/member/user/info", body -> {
            JSONObject u = s.user(body);
            BigDecimal my = BigDecimal.ZERO, team = BigDecimal.ZERO, profit = BigDecimal.ZERO;
            for (Object x : s.table("achieves")) {
                JSONObject r = (JSONObject) x;
                if (!u.getString("id").equals(r.getString("userId"))) continue;
                if (u.getString("id").equals(r.getString("fromUser"))) my = my.add(r.getBigDecimal("money"));
                else team = team.add(r.getBigDecimal("money"));
                profit = profit.add(r.getBigDecimal("profit"));
            }
            JSONObject d = new JSONObject(true);
            d.put("name", u.get("name"));
            d.put("phone", u.get("mobile"));
            d.put("nick", u.get("nick"));
            d.put("sign", u.get("sign"));
            d.put("real", u.getBooleanValue("real"));
            d.put("avator", u.get("avator"));
            d.put("level", u.getIntValue("level"));
            d.put("myAchieve", my);
            d.put("teamAchieve", team);
            d.put("profit", profit.toPlainString());
            d.put("upgrade", s.table("upgrades"));
            return d;
        });
        s.on("/api/blog/category", body -> s.table("articleCategories"));
    }

    /** 请求体 id 对应、属于该用户的购物车行 */
    private static JSONObject line(ShopServer s, JSONObject body) throws ShopServer.Fail {
        JSONObject row = s.find("cart", "id", body.getString("id"));
        if (row == null || !row.getString("userId").equals(s.user(body).getString("id"))) {
            throw new ShopServer.Fail(500, "购物车中没有该商品");
        }
        return row;
    }

    private static JSONArray lines(ShopServer s, JSONObject body, boolean invalid) throws ShopServer.Fail {
        String userId = s.user(body).getString("id");
        JSONArray list = new JSONArray();
        for (int i = 0; i < s.table("cart").size(); i++) {
            JSONObject row = s.table("cart").getJSONObject(i);
            if (row.getString("userId").equals(userId) && row.getBooleanValue("invalid") == invalid) {
                JSONObject line = new JSONObject(true);
                for (String key : LINE) line.put(key, row.get(key));
                list.add(line);
            }
        }
        JSONObject group = new JSONObject(true);
        group.put("cartList", list);
        JSONArray data = new JSONArray();
        data.add(group);
        return data;
    }
}
