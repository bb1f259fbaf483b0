// Stand-in for Baidu location SDK's raw sensor logger
// (com.baidu.location.indoor.mapversion.SensorDataLogger). It writes to the Android log under its
// tag, and is enabled when that tag is loggable at DEBUG (setprop log.tag.SensorDataLogger DEBUG,
// or ShadowLog.setLoggable in a test).
package com.baidu.location.indoor.mapversion;

import android.util.Log;

import java.util.Arrays;

public class SensorDataLogger {

    private static final String TAG = "SensorDataLogger";

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    /** type: 1 accelerometer, 4 gyroscope, 5 orientation */
    public static void log(int type, float[] values, long timestampNs) {
        Log.d(TAG, type + " " + timestampNs + " " + Arrays.toString(values));
    }
}
