package com.telmetro.model.customer.domain;

/**
 * 店铺所在区域（StoreInfoDto.area），客户端未读取其中字段。
 */
public class StoreAreaDto {
}
