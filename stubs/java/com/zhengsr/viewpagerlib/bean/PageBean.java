// 占位实现 / stand-in for the zhengsr viewpagerlib library's PageBean: 轮播的数据列表和指示器，由 Builder 组装。
package com.zhengsr.viewpagerlib.bean;

import com.zhengsr.viewpagerlib.indicator.TransIndicator;

import java.util.ArrayList;
import java.util.List;

public class PageBean {

    public final List<?> datas;
    public final TransIndicator indicator;

    private PageBean(List<?> datas, TransIndicator indicator) {
        this.datas = datas;
        this.indicator = indicator;
    }

    public static class Builder<T> {
        private List<T> datas = new ArrayList<>();
        private TransIndicator indicator;

        public Builder<T> setDataObjects(List<T> datas) {
            this.datas = datas;
            return this;
        }

        public Builder<T> setIndicator(TransIndicator indicator) {
            this.indicator = indicator;
            return this;
        }

        public PageBean builder() {
            return new PageBean(datas, indicator);
        }
    }
}
