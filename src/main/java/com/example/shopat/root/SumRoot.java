/*
 * Maps a totals reply, with code and msg as status and data giving the total money as text and the
 * record count as an int.
 */
package com.example.shopat.root;

/**
 * 描述：合计（金额与笔数）
 */
public class SumRoot {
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
        private String money;
        /**
         * num defaults to 0 when the reply leaves it out.
         */
        private int num;

        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }
        public int getNum() { return num; }
        public void setNum(int num) { this.num = num; }
    }
}
