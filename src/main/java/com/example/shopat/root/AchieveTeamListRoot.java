package com.example.shopat.root;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：业绩列表
 */
public class AchieveTeamListRoot {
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
