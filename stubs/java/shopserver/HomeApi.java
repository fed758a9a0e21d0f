/*
 * 占位实现：商城后端服务器的本地替身（不是真正的服务器）—— 首页入口（公告、团队介绍、关于）接口。
 */
package shopserver;

import java.util.ArrayList;

class HomeApi {

    static void register(ShopServer s) {
        // 系统公告：分页
        s.on("/api/cms/noticeSys/list", body -> {
            s.user(body);
            return s.page(s.table("systemNotices"), body);
        });
        list(s, "/api/cms/material/list", "officialMaterials");
        list(s, "/api/cms/tim/list", "teamMembers");
        list(s, "/api/cms/about/list", "aboutTexts");
        list(s, "/api/cms/video/list", "aboutVideos");
    }

    // 不分页的列表：整张表
    private static void list(ShopServer s, String path, String table) {
        s.on(path, body -> {
            s.user(body);
            return new ArrayList<Object>(s.table(table));
        });
    }
}
