/*
 * Plain id and name pair for one coupon category, with getters and setters only and no checks on
 * either value.
 */
package com.telmetro.model.customer.domain.store;

/**
 * 领券中心的券类型。
 */
public class CouponsStoreTypeDto {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
