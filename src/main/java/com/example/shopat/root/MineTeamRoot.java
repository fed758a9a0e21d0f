/*
 * Holds one page of rows. DataBean pairs a hasNextPage flag with ListBean rows of id, name, phone,
 * avator and createAt strings. It mirrors MineTeamDirectlyRoot exactly, but a change to one shape
 * does not carry over to the other, so keeping them alike means editing both.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：我的团队
 */
public class MineTeamRoot {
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
         * Defaults to false when unset, which cannot be told apart from a sent false.
         */
        private boolean hasNextPage;
        /**
         * Null until set. getList hands back the stored reference, not a copy, so a caller that
         * adds rows changes this page's list.
         */
        private List<ListBean> list;

        public boolean isHasNextPage() { return hasNextPage; }
        public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private String id;
            private String name;
            private String phone;
            private String avator;
            private String createAt;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            public String getAvator() { return avator; }
            public void setAvator(String avator) { this.avator = avator; }
            public String getCreateAt() { return createAt; }
            public void setCreateAt(String createAt) { this.createAt = createAt; }
        }
    }
}
