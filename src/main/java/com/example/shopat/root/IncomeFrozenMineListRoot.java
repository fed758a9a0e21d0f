/*
 * Carries one page of rows nested in three levels. The top is a DataBean page with a hasNextPage
 * flag. It holds a list of ListBean groups, and each group holds a userComList of UserComListBean
 * rows. To reach every row, a reader walks the list and then each group's userComList. Either
 * level may be null or empty, since nothing here fills in defaults.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：我的待结算佣金
 */
public class IncomeFrozenMineListRoot {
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
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() { return hasNextPage; }
        public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            /**
             * A group holds nothing but its rows, so a null or empty userComList leaves it with
             * nothing to show.
             */
            private List<UserComListBean> userComList;

            public List<UserComListBean> getUserComList() { return userComList; }
            public void setUserComList(List<UserComListBean> userComList) { this.userComList = userComList; }

            public static class UserComListBean {
                /**
                 * An int, so an unset status reads 0; this class gives its values no meaning.
                 */
                private int status;
                private String name;
                private String spec;
                /**
                 * total and com_price are Strings, so parse them before adding rows up: for
                 * example, two rows with com_price "1.20" and "0.80" give 2.00.
                 */
                private String total;
                /**
                 * Names with underscores are kept as they stand, and the accessors follow them, as
                 * in getCom_price. Renaming a field alone does not rename its hand-written
                 * accessor.
                 */
                private String com_price;
                private String update_at;
                /**
                 * A plain String kept as set; no format check happens here.
                 */
                private String phone;
                private String imgurl;

                public int getStatus() { return status; }
                public void setStatus(int status) { this.status = status; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public String getSpec() { return spec; }
                public void setSpec(String spec) { this.spec = spec; }
                public String getTotal() { return total; }
                public void setTotal(String total) { this.total = total; }
                public String getCom_price() { return com_price; }
                public void setCom_price(String com_price) { this.com_price = com_price; }
                public String getUpdate_at() { return update_at; }
                public void setUpdate_at(String update_at) { this.update_at = update_at; }
                public String getPhone() { return phone; }
                public void setPhone(String phone) { this.phone = phone; }
                public String getImgurl() { return imgurl; }
                public void setImgurl(String imgurl) { this.imgurl = imgurl; }
            }
        }
    }
}
