// Stand-in for Baidu map SDK's coordinate system enum (com.baidu.mapapi.CoordType).
package com.baidu.mapapi;

public enum CoordType {
    /** 百度经纬度坐标 */
    BD09LL
}
