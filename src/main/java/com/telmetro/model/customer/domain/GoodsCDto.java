package com.telmetro.model.customer.domain;

/**
 * 商品详情信息
 */
public class GoodsCDto {
}
