/*
 * Carries a single int as data beside code and msg, so a missing value reads as 0 rather than
 * null.
 */
package com.example.shopat.root;

/**
 * 描述：团队人数
 */
public class MineTeamNumRoot {
    private int code;
    private String msg;
    private int data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getData() { return data; }
    public void setData(int data) { this.data = data; }
}
