package com.telmetro.model.customer.domain.BusinessCircle;

/**
 * 商圈 B/C 页的轮播图（BusinessPageBDto、BusinessPageCDto），客户端未读取其中字段。
 */
public class BusinessCircleBannerDto {
}
