/*
 * Pairs an int code and a text msg with one DataBean. DataBean holds a person's text fields, a
 * real flag, an int level, two BigDecimal amounts, a profit string and a list of UpgradeBean
 * entries, each holding one perMoney amount. Every class here only stores values. A getter returns
 * what its setter last stored, and a field never set keeps the Java default: 0, false or null.
 */
package com.example.shopat.root;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 描述：我的
 */
public class MineRoot {
    private int code;
    private String msg;
    /**
     * Stays null until setData runs, so check it before calling any DataBean getter.
     */
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * DataBean and UpgradeBean implement Serializable but the outer class does not. No
     * serialVersionUID is declared, so adding or removing a field changes the computed one, and
     * bytes written before that change will not read back.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String phone;
        private String nick;
        private String sign;
        /**
         * A primitive boolean, so an unset value and an explicit false look the same.
         */
        private boolean real;
        private String avator;
        private int level;
        /**
         * BigDecimal keeps decimal amounts exact. Compare amounts with compareTo, because equals
         * also compares scale: 1.0 and 1.00 are not equal under equals.
         */
        private BigDecimal myAchieve;
        private BigDecimal teamAchieve;
        /**
         * profit is a string, unlike the two BigDecimal amounts above it, so it must be parsed
         * before any arithmetic.
         */
        private String profit;
        /**
         * The list reference is stored and returned as is, not copied, so edits made through
         * getUpgrade change this object.
         */
        private List<UpgradeBean> upgrade;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public String getNick() { return nick; }
        public void setNick(String nick) { this.nick = nick; }
        public String getSign() { return sign; }
        public void setSign(String sign) { this.sign = sign; }
        public boolean isReal() { return real; }
        public void setReal(boolean real) { this.real = real; }
        public String getAvator() { return avator; }
        public void setAvator(String avator) { this.avator = avator; }
        public int getLevel() { return level; }
        public void setLevel(int level) { this.level = level; }
        public BigDecimal getMyAchieve() { return myAchieve; }
        public void setMyAchieve(BigDecimal myAchieve) { this.myAchieve = myAchieve; }
        public BigDecimal getTeamAchieve() { return teamAchieve; }
        public void setTeamAchieve(BigDecimal teamAchieve) { this.teamAchieve = teamAchieve; }
        public String getProfit() { return profit; }
        public void setProfit(String profit) { this.profit = profit; }
        public List<UpgradeBean> getUpgrade() { return upgrade; }
        public void setUpgrade(List<UpgradeBean> upgrade) { this.upgrade = upgrade; }

        public static class UpgradeBean implements Serializable {
            private BigDecimal perMoney;

            public BigDecimal getPerMoney() { return perMoney; }
            public void setPerMoney(BigDecimal perMoney) { this.perMoney = perMoney; }
        }
    }
}
