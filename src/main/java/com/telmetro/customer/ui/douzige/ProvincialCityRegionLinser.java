package com.telmetro.customer.ui.douzige;

/**
 * Called with the chosen province, city and region names and their indices. Indices point into the
 * province list, then into that province's cities, then into that city's regions.
 */
public interface ProvincialCityRegionLinser {
    /**
     *
     * @param provincialCapital  省份
     * @param city            城市
     * @param region       区地区
     * @param provincialCapitalPostion 省份的位置
     * @param cityPostion      城市所在的位置
     * @param regionPostion 地区所在的位置
     */
    void setProvincialCityRegionLinser(String provincialCapital, String city, String region, int provincialCapitalPostion, int cityPostion, int regionPostion);
}
