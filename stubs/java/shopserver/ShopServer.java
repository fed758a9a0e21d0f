/*
 * 占位实现：商城后端服务器的本地替身（不是真正的服务器）。
 * 用 JDK 自带的 com.sun.net.httpserver 监听 127.0.0.1，按请求路径分发到各 *Api 注册的处理器，
 * 数据在内存中，启动时从 /shopserver/seed.json 读入。回复格式 {"code":…,"msg":…,"data":…}。
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {

    /** 一个接口的处理器：收到请求体，返回 data（可为 null） */
    public interface Api {
        Object call(JSONObject body) throws Fail;
    }

    /** 失败回复 {"code":code,"msg":msg} */
    public static class Fail extends Exception {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final JSONObject db;
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, Api> apis = new HashMap<>();
    private final HttpServer http;

    private ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shopserver/seed.json")) {
            db = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        AccountApi.register(this);
        CartApi.register(this);
        ShopApi.register(this);
        HomeApi.register(this);
        MineApi.register(this);
        TeamApi.register(this);
        IndexApi.register(this);
        OrderApi.register(this);
        MiddleApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(port);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Api api) {
        apis.put(path, api);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        log.add(path + " " + text);
        System.out.println("[server] " + path + " " + text);
        JSONObject reply = new JSONObject(true);
        try {
            Api api = apis.get(path);
            if (api == null) throw new Fail(404, "无此接口: " + path);
            JSONObject body = text.trim().isEmpty() ? new JSONObject() : JSON.parseObject(text);
            Object data;
            synchronized (db) {
                data = api.call(body);
            }
            reply.put("code", 200);
            reply.put("msg", "成功");
            if (data != null) reply.put("data", data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            reply.put("code", 500);
            reply.put("msg", String.valueOf(e));
        }
        byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** 名为 name 的表（没有时新建一张空表） */
    public JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            db.put(name, t);
        }
        return t;
    }

    /** 表中第一条 key 等于 value 的行（按字符串比较），没有时为 null */
    public JSONObject find(String table, String key, Object value) {
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) return row;
        }
        return null;
    }

    /** 请求体 userId 对应的用户 */
    public JSONObject user(JSONObject body) throws Fail {
        JSONObject u = find("users", "id", body.get("userId"));
        if (u == null) throw new Fail(500, "用户不存在");
        return u;
    }

    /** 按请求体的 pageNumber / pageSize（默认 1 / 10）分页 */
    public JSONObject page(List<?> rows, JSONObject body) {
        int number = body.getIntValue("pageNumber") > 0 ? body.getIntValue("pageNumber") : 1;
        int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 10;
        int from = Math.min((number - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        JSONObject p = new JSONObject(true);
        p.put("list", new ArrayList<Object>(rows.subList(from, to)));
        p.put("hasNextPage", to < rows.size());
        p.put("total", rows.size());
        return p;
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println(s.url());
    }
}
