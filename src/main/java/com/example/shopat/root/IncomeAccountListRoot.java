/*
 * Declares only a nested row type of id, money, time and state. The outer class and its DataBean
 * have no fields of their own, so there is no code, msg, paging flag or list to read here.
 */
package com.example.shopat.root;

import java.io.Serializable;

/**
 * 描述：提现记录
 */
public class IncomeAccountListRoot {
    public static class DataBean {
        public static class ListBean implements Serializable {
            private String id;
            private String money;
            private String time;
            /**
             * An int, so an unset state reads 0; this class gives its values no meaning.
             */
            private int state;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getMoney() { return money; }
            public void setMoney(String money) { this.money = money; }
            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
            public int getState() { return state; }
            public void setState(int state) { this.state = state; }
        }
    }
}
