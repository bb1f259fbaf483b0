/*
 * Wraps one Baidu LocationClient per instance and forwards listener registration, options, POI
 * search, start and stop to it. getDefaultLocationClientOption builds its option once and returns
 * the same object afterwards, so a caller's changes to it persist. That option reaches the client
 * only through setLocationOption.
 */
package com.telmetro.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：一个页面一个实例，包装百度 LocationClient。
 * 调用方注册监听、设置参数后 start，收到可用的位置后在回调里 stop。
 */
public class LocationService {

    /**
     * Created from the caller's context and kept for the whole life of the service.
     */
    private final LocationClient client;
    private LocationClientOption defaultOption;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    /**
     * 默认参数：可用 GPS，每 3 秒定位一次（直到 stop），需要城市和周边地点。
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built lazily on first call, and this method does not apply the option to the client;
        // setLocationOption has to be called with it.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setOpenGps(true);
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationPoiList(true);
        }
        return defaultOption;
    }

    /**
     * 按名称搜索地点：结果（地点列表）交给 listener，在主线程回调。
     */
    public void searchPoi(String keyword, BDLocationListener listener) {
        client.searchPoi(keyword, listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
