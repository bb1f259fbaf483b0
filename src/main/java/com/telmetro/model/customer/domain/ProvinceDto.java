/*
 * Two-string holder for one region entry. Both fields stay null until their setters run, and
 * nothing in this class fixes or checks the code's format.
 */
package com.telmetro.model.customer.domain;

/**
 * 省/市：adCode 行政区编码，cityCaption 名称。
 */
public class ProvinceDto {
    private String adCode;
    private String cityCaption;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCityCaption() {
        return cityCaption;
    }

    public void setCityCaption(String cityCaption) {
        this.cityCaption = cityCaption;
    }
}
