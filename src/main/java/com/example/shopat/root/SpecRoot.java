/*
 * Holds one product specification as its name plus the list of values it allows, each value
 * wrapped in its own object with a single name field.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：商品规格（GoodDetailRoot 的 spec 字段里的 JSON 数组元素）
 */
public class SpecRoot {
    private String spec_name;
    private List<SpecValuesBean> spec_values;

    public String getSpec_name() { return spec_name; }
    public void setSpec_name(String spec_name) { this.spec_name = spec_name; }
    public List<SpecValuesBean> getSpec_values() { return spec_values; }
    public void setSpec_values(List<SpecValuesBean> spec_values) { this.spec_values = spec_values; }

    /**
     * Each value is an object rather than a bare string, matching the shape of the elements of the
     * spec_values array.
     */
    public static class SpecValuesBean {
        private String spec_value_name;

        public String getSpec_value_name() { return spec_value_name; }
        public void setSpec_value_name(String spec_value_name) { this.spec_value_name = spec_value_name; }
    }
}
