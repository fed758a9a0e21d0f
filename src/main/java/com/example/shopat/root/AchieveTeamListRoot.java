/*
 * A data holder for a team performance list. Only the nested DataBean.ListBean has fields: one row
 * with id, name, money, num and date, which a JSON parser fills through the setters.
 */
package com.example.shopat.root;

import java.io.Serializable;

/**
 * 描述：业绩列表
 */
public class AchieveTeamListRoot {
    public static class DataBean {
        /**
         * Serializable, so a row can be put in a Bundle or Intent extra. money and date stay as
         * the server's strings, while num is an int that stays 0 when the key is absent.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String name;
            private String money;
            private int num;
            private String date;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getMoney() { return money; }
            public void setMoney(String money) { this.money = money; }
            public int getNum() { return num; }
            public void setNum(int num) { this.num = num; }
            public String getDate() { return date; }
            public void setDate(String date) { this.date = date; }
        }
    }
}
