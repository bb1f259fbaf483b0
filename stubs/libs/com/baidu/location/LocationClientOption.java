// Stand-in for Baidu location SDK's request options (com.baidu.location.LocationClientOption):
// the options LocationClient honours.
package com.baidu.location;

public class LocationClientOption {

    private boolean openGps;
    private int scanSpan;
    private boolean needAddress;
    private boolean needPoiList;

    /** 是否使用 GPS 的位置 */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** 定位间隔（毫秒）；小于 1000 只定位一次 */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** 是否需要地址（城市） */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** 是否需要周边地点 */
    public void setIsNeedLocationPoiList(boolean needPoiList) {
        this.needPoiList = needPoiList;
    }

    boolean isOpenGps() {
        return openGps;
    }

    int getScanSpan() {
        return scanSpan;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    boolean isNeedPoiList() {
        return needPoiList;
    }
}
