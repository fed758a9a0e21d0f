/*
 * Maps a paged profit-list reply, where code and msg give the status and data holds one page of
 * member rows with a hasNextPage flag for loading more.
 */
package com.example.shopat.root;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：利润列表
 */
public class ProfitListRoot {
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
         * A boolean field defaults to false, so a reply that omits the flag reads as the last
         * page.
         */
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() { return hasNextPage; }
        public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        /**
         * Serializable, so a row can travel as an Intent or Bundle extra to another screen; every
         * field it holds is a String or an int, which keeps the whole row serializable.
         */
        public static class ListBean implements Serializable {
            private String name;
            private String avator;
            private String price;
            private String num;
            /**
             * level is the only numeric field here; price, num and date stay as text exactly as
             * sent.
             */
            private int level;
            private String id;
            private String date;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getAvator() { return avator; }
            public void setAvator(String avator) { this.avator = avator; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getNum() { return num; }
            public void setNum(String num) { this.num = num; }
            public int getLevel() { return level; }
            public void setLevel(int level) { this.level = level; }
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getDate() { return date; }
            public void setDate(String date) { this.date = date; }
        }
    }
}
