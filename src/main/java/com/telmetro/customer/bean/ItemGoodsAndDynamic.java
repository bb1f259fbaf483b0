/*
 * Two-constant enum pairing each option with its Chinese display label.
 */
package com.telmetro.customer.bean;

public enum ItemGoodsAndDynamic {

    Goods("商品"), Gynamic("动态");

    String popName;

    ItemGoodsAndDynamic(String popName) {
        this.popName = popName;
    }

    public String getPopName() {
        return popName;
    }

}
