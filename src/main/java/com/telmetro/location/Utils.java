package com.telmetro.location;

/**
 * 定位应用工具类
 */
public class Utils {
    // 百度经纬度坐标系
    public static final String CoorType_BD09LL = "bd09ll";
    // 火星坐标系
    public static final String CoorType_GCJ02 = "gcj02";
    // 百度墨卡托坐标系
    public static final String CoorType_BD09MC = "bd09";
    // 权重值
    public static float[] EARTH_WEIGHT = new float[]{0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
}
