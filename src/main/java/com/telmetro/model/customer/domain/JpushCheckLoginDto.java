/*
 * Two-string holder; id and uuid stay null until their setters run. UserInfoDto carries a uuid
 * field of the same name.
 */
package com.telmetro.model.customer.domain;

/**
 * 用户最后一次登录所登记的设备 uuid。
 */
public class JpushCheckLoginDto {
    private String id;
    private String uuid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
