/*
 * A response holder for the bank card list. code and msg describe the reply, and data holds one
 * DataBean per card with id, bankName and cardNo.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：银行卡列表
 */
public class BankListRoot {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * Not Serializable, unlike the address and cart beans, so it cannot go into a Bundle as a
     * Serializable extra.
     */
    public static class DataBean {
        private String id;
        private String bankName;
        /**
         * Kept as a String, which preserves leading zeros and long digit runs that a numeric type
         * would lose.
         */
        private String cardNo;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getBankName() { return bankName; }
        public void setBankName(String bankName) { this.bankName = bankName; }
        public String getCardNo() { return cardNo; }
        public void setCardNo(String cardNo) { this.cardNo = cardNo; }
    }
}
