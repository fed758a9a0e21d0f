/*
 * Holds a response whose data is one DataBean of figures over three spans: today, month and all.
 * Achieve and profit are doubles for every span, while order counts exist only for month and all,
 * as ints.
 */
package com.example.shopat.root;

/**
 * 描述：自营数据
 */
public class MineAutarkyRoot {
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
         * All fields are primitives, so a missing value reads as 0.0 or 0 and cannot be told apart
         * from a real zero.
         */
        private double todayAchieve;
        private double monthAchieve;
        private double allAchieve;
        private int allNumber;
        /**
         * An average such as monthProfit / monthNumber uses double division. If monthNumber is 0,
         * 12.0 / 0 gives Infinity and 0.0 / 0 gives NaN, so check the count first.
         */
        private double todayProfit;
        private double monthProfit;
        private double allProfit;
        /**
         * There is no today count, so a per-order figure for today cannot be formed from this bean
         * alone.
         */
        private int monthNumber;

        public double getTodayAchieve() { return todayAchieve; }
        public void setTodayAchieve(double todayAchieve) { this.todayAchieve = todayAchieve; }
        public double getMonthAchieve() { return monthAchieve; }
        public void setMonthAchieve(double monthAchieve) { this.monthAchieve = monthAchieve; }
        public double getAllAchieve() { return allAchieve; }
        public void setAllAchieve(double allAchieve) { this.allAchieve = allAchieve; }
        public int getAllNumber() { return allNumber; }
        public void setAllNumber(int allNumber) { this.allNumber = allNumber; }
        public double getTodayProfit() { return todayProfit; }
        public void setTodayProfit(double todayProfit) { this.todayProfit = todayProfit; }
        public double getMonthProfit() { return monthProfit; }
        public void setMonthProfit(double monthProfit) { this.monthProfit = monthProfit; }
        public double getAllProfit() { return allProfit; }
        public void setAllProfit(double allProfit) { this.allProfit = allProfit; }
        public int getMonthNumber() { return monthNumber; }
        public void setMonthNumber(int monthNumber) { this.monthNumber = monthNumber; }
    }
}
