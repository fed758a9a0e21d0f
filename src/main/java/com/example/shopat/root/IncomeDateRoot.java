/*
 * Holds a response whose data is one DataBean of three amounts, money, future and total, each a
 * String passed through untouched.
 */
package com.example.shopat.root;

/**
 * 描述：收益标题（可提现、待收、累计）
 */
public class IncomeDateRoot {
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
         * Parse before any arithmetic: for example, new BigDecimal("12.50").add(new
         * BigDecimal("3.00")) gives 15.50. Non-numeric text throws NumberFormatException, and null
         * throws NullPointerException.
         */
        private String money;
        private String future;
        private String total;

        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }
        public String getFuture() { return future; }
        public void setFuture(String future) { this.future = future; }
        public String getTotal() { return total; }
        public void setTotal(String total) { this.total = total; }
    }
}
