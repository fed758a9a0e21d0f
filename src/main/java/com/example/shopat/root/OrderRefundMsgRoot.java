/*
 * DataBean carries name, goodsName, total, order_sn, expressId, create_at, orderInformation,
 * reason, customerType and express_code. All of them are strings, so nothing needs converting to
 * read them, but every field may be null.
 */
package com.example.shopat.root;

/**
 * 描述：售后信息
 */
public class OrderRefundMsgRoot {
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
        private String name;
        /**
         * name and goodsName are distinct fields, and nothing here links them.
         */
        private String goodsName;
        private String total;
        private String order_sn;
        /**
         * expressId and express_code are two distinct strings named in different styles; neither
         * is derived from the other.
         */
        private String expressId;
        private String create_at;
        private String orderInformation;
        private String reason;
        /**
         * customerType is text, not an int like status in the order payloads, so matching it is
         * string equality and case sensitive.
         */
        private String customerType;
        private String express_code;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getGoodsName() { return goodsName; }
        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
        public String getTotal() { return total; }
        public void setTotal(String total) { this.total = total; }
        public String getOrder_sn() { return order_sn; }
        public void setOrder_sn(String order_sn) { this.order_sn = order_sn; }
        public String getExpressId() { return expressId; }
        public void setExpressId(String expressId) { this.expressId = expressId; }
        public String getCreate_at() { return create_at; }
        public void setCreate_at(String create_at) { this.create_at = create_at; }
        public String getOrderInformation() { return orderInformation; }
        public void setOrderInformation(String orderInformation) { this.orderInformation = orderInformation; }
        public String getReason() { return reason; }
        public void setReason(String reason) { this.reason = reason; }
        public String getCustomerType() { return customerType; }
        public void setCustomerType(String customerType) { this.customerType = customerType; }
        public String getExpress_code() { return express_code; }
        public void setExpress_code(String express_code) { this.express_code = express_code; }
    }
}
