/*
 * Value and label pair for one card-pack tab. value is a String, so it is passed on as text rather
 * than parsed here.
 */
package com.telmetro.model.customer.domain.store;

/**
 * 卡包的分类（value 作为 usedFlag 查询）。
 */
public class CouponsUseTypeDto {
    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
