/*
 * Holds a response whose data is one DataBean with allPrice and number, both Strings.
 */
package com.example.shopat.root;

/**
 * 描述：订单总金额与总数
 */
public class MiddleOutTotalRoot {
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
        private String allPrice;
        /**
         * A String, so apply Integer.parseInt before arithmetic. It throws NumberFormatException
         * on null or on text such as "12.0".
         */
        private String number;

        public String getAllPrice() { return allPrice; }
        public void setAllPrice(String allPrice) { this.allPrice = allPrice; }
        public String getNumber() { return number; }
        public void setNumber(String number) { this.number = number; }
    }
}
