/*
 * A response holder for the shipping address list. code and msg describe the reply, and data holds
 * one DataBean per address. It has only getters and setters, with no logic, so a JSON parser fills
 * it through the setters by property name.
 */
package com.example.shopat.root;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：收货地址列表
 */
public class AddressRoot {
    private int code;
    private String msg;
    /**
     * A list at the top level, unlike GoodDetailRoot, whose data is a single object; it stays null
     * when the reply has no data key.
     */
    private List<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * Serializable, so one address can be put in a Bundle or Intent extra.
     */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * Recipient name and phone, then province, city, county and detailed address as separate
         * strings; nothing in this class combines them.
         */
        private String receiver_name;
        private String receiver_phone;
        private String receiver_province;
        private String receiver_city;
        private String receiver_county;
        private String receiver_address;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getReceiver_name() { return receiver_name; }
        public void setReceiver_name(String receiver_name) { this.receiver_name = receiver_name; }
        public String getReceiver_phone() { return receiver_phone; }
        public void setReceiver_phone(String receiver_phone) { this.receiver_phone = receiver_phone; }
        public String getReceiver_province() { return receiver_province; }
        public void setReceiver_province(String receiver_province) { this.receiver_province = receiver_province; }
        public String getReceiver_city() { return receiver_city; }
        public void setReceiver_city(String receiver_city) { this.receiver_city = receiver_city; }
        public String getReceiver_county() { return receiver_county; }
        public void setReceiver_county(String receiver_county) { this.receiver_county = receiver_county; }
        public String getReceiver_address() { return receiver_address; }
        public void setReceiver_address(String receiver_address) { this.receiver_address = receiver_address; }
    }
}
