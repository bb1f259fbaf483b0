/*
 * Holds the company contact details and the server's latest package version code, all filled
 * through setters.
 */
package com.telmetro.model.customer.domain;

/**
 * 公司信息；versionCode 为服务端最新的安装包版本号。
 */
public class CompanyInfoDto {
    private String companyTel;
    private String companyAddress;
    /**
     * Stored as an int rather than a string, so it reads 0 when never set and compares
     * numerically.
     */
    private int versionCode;

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
