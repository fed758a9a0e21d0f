package com.example.shopat.root;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：收货地址列表
 */
public class AddressRoot {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String id;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
    }
}
