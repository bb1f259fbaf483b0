// Stand-in for the Baidu map SDK's entry point (com.baidu.mapapi.SDKInitializer). The map itself
// is an outside service (see map.MapView), so there is nothing to set up on this machine.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
