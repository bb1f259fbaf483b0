// Stand-in for Baidu location SDK's fix (com.baidu.location.BDLocation), as LocationClient builds
// it: a result type, the address (city) and the nearby places.
package com.baidu.location;

import java.util.List;

public class BDLocation {

    /** GPS 定位结果 */
    public static final int TypeGpsLocation = 61;
    /** 没有可用的定位依据（没有任何位置） */
    public static final int TypeCriteriaException = 62;
    /** 网络定位结果 */
    public static final int TypeNetWorkLocation = 161;
    /** 服务端（地址解析）失败 */
    public static final int TypeServerError = 167;

    private final int locType;
    private final Address address;
    private final List<Poi> poiList;

    BDLocation(int locType, Address address, List<Poi> poiList) {
        this.locType = locType;
        this.address = address;
        this.poiList = poiList;
    }

    public int getLocType() {
        return locType;
    }

    /** null when no address was asked for or none was found */
    public Address getAddress() {
        return address;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
