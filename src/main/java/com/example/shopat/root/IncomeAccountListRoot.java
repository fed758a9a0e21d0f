package com.example.shopat.root;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：提现记录
 */
public class IncomeAccountListRoot {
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

        public static class ListBean implements Serializable {
            private String id;
            private String money;
            private String time;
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
