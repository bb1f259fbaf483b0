// Stand-in for Baidu location SDK's address of a fix (com.baidu.location.Address).
package com.baidu.location;

public class Address {

    /** 城市 */
    public final String city;

    Address(String city) {
        this.city = city;
    }
}
