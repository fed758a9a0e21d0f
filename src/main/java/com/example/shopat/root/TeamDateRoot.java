/*
 * Maps a reply of profit date ranges and amounts, with code and msg as status and data holding
 * eight strings, five date fields and three money fields, none of them parsed here.
 */
package com.example.shopat.root;

/**
 * 描述：利润的日期区间与金额
 */
public class TeamDateRoot {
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
         * register, today, week, month and tomorrow stay as the server's text, so date arithmetic
         * such as Tools.addDayOfDate needs each one parsed into a Date first.
         */
        private String register;
        private String today;
        private String week;
        private String month;
        private String tomorrow;
        /**
         * The three amounts are strings as well; turning one into a double for Tools.format needs
         * a parse, which fails on an empty or non-numeric value.
         */
        private String todayMoney;
        private String weekMoney;
        private String monthMoney;

        public String getRegister() { return register; }
        public void setRegister(String register) { this.register = register; }
        public String getToday() { return today; }
        public void setToday(String today) { this.today = today; }
        public String getWeek() { return week; }
        public void setWeek(String week) { this.week = week; }
        public String getMonth() { return month; }
        public void setMonth(String month) { this.month = month; }
        public String getTomorrow() { return tomorrow; }
        public void setTomorrow(String tomorrow) { this.tomorrow = tomorrow; }
        public String getTodayMoney() { return todayMoney; }
        public void setTodayMoney(String todayMoney) { this.todayMoney = todayMoney; }
        public String getWeekMoney() { return weekMoney; }
        public void setWeekMoney(String weekMoney) { this.weekMoney = weekMoney; }
        public String getMonthMoney() { return monthMoney; }
        public void setMonthMoney(String monthMoney) { this.monthMoney = monthMoney; }
    }
}
