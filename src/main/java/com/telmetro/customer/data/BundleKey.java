/*
 * Each key's string value equals its constant name, so a sender and a receiver sharing these
 * constants read and write the same Bundle entries.
 */
package com.telmetro.customer.data;

/**
 * 使用Bundle传递数据的键名 管理
 */
public interface BundleKey {
    /**
     * Interface fields are implicitly public, static and final. Changing a value stops matching
     * any Bundle still written with the old string.
     */
    String HeadUrl = "HeadUrl";
    String NickName = "NickName";
    String UserSex = "UserSex";
    String Phone = "Phone";
    String userPwd = "userPwd";
    String GoodsTypeId = "GoodsTypeId";
    String GoodsTypeName = "GoodsTypeName";
    String CouponsStatus = "CouponsStatus";
    String CouponsStoreId = "CouponsStoreId";
    String SearchPosition = "SearchPosition";
    String StoreTypeId = "StoreTypeId";
    String FromLogin = "FromLogin";
    String StoreAddress = "StoreAddress";
    String ConfirmOrderInfo = "ConfirmOrderInfo";
    String OrderDto = "OrderDto";
    String ScanContent = "ScanContent";
    String TopicType = "TopicType";
    String TopicDetail = "TopicDetail";
    String TopicId = "TopicId";
    String StoreId = "StoreId";
    String GoodsId = "GoodsId";
    String LifeCircleDetailDto = "LifeCircleDetailDto";
    String PublishType = "PublishType";
    String Landftype = "Landftype";
    String IntegralGoods = "IntegralGoods";
    String IntegralExchangeDto = "IntegralExchangeDto";

}
