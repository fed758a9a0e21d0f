package com.example.shopat.root;

/**
 * 描述：商品参数（GoodDetailRoot 的 param 字段里的 JSON 数组元素）
 */
public class ParamRoot {
}
