/*
 * Holds a login response: code and msg, then one DataBean with the user's id, token and name, all
 * Strings kept as set.
 */
package com.example.shopat.root;

/**
 * 描述：登录返回的用户
 */
public class LoginRoot {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String id;
        /**
         * Whoever keeps this object keeps the token with it, as plain text; nothing here clears or
         * expires it.
         */
        private String token;
        private String name;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getToken() { return token; }
        public void setToken(String token) { this.token = token; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
