/*
 * Holds a response whose data is one DataBean with a single inviteCode String.
 */
package com.example.shopat.root;

/**
 * 描述：邀请码
 */
public class MineInviteRoot {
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
        /**
         * Kept exactly as set, with no trimming or case folding here, so compare codes with equals
         * as given.
         */
        private String inviteCode;

        public String getInviteCode() { return inviteCode; }
        public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }
    }
}
