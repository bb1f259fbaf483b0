// Stand-in for Baidu location SDK's indoor sensor owner (com.baidu.location.indoor.IndoorSensor).
// It registers the SDK's SensorListener (same package) for accelerometer (1), orientation (3) and
// gyroscope (4) and holds the state that listener reads and changes: a ring buffer of headings
// with a stability check, the low-pass filtered orientation, gravity removal for the
// accelerometer, a still/moving state and the recording flag for SensorDataLogger.
package com.baidu.location.indoor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class IndoorSensor {

    /** 航向在此范围内（度，围绕平均航向）视为稳定 */
    private static final double STABLE_RANGE = 15;
    /** 重力估计的低通系数 */
    private static final float GRAVITY_ALPHA = 0.8f;

    final SensorManager sensorManager;
    final SensorEventListener listener;
    /** 方向传感器 (type 3) */
    Sensor sensor;
    /** true while started; the listener logs only then */
    boolean recording;

    final int sampleCount = 20;
    final float[] samples = new float[sampleCount];
    int sampleIndex;
    int counter;
    int counter2;
    boolean stable;
    final float[] filtered = new float[3];
    float[] lastAccel;
    /** 0 静止, 1 移动 */
    int state;
    private final float[] gravity = new float[3];

    public IndoorSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        listener = new SensorListener(this);
    }

    public void start() {
        if (recording) return;
        sampleIndex = 0;
        counter = 0;
        counter2 = 0;
        stable = false;
        state = 0;
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        register(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
        register(sensor);
        register(sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE));
        recording = true;
    }

    public void stop() {
        if (!recording) return;
        sensorManager.unregisterListener(listener);
        recording = false;
    }

    private void register(Sensor s) {
        if (s != null) sensorManager.registerListener(listener, s, SensorManager.SENSOR_DELAY_GAME);
    }

    /** Every heading in the buffer lies within STABLE_RANGE of their mean direction (0 and 359 are 1 apart). */
    boolean checkStable() {
        double sin = 0, cos = 0;
        for (float h : samples) {
            sin += Math.sin(Math.toRadians(h));
            cos += Math.cos(Math.toRadians(h));
        }
        double mean = Math.toDegrees(Math.atan2(sin, cos));
        for (float h : samples) {
            double d = Math.abs(h - mean) % 360;
            if (d > 180) d = 360 - d;
            if (d > STABLE_RANGE) return false;
        }
        return true;
    }

    /** alpha of the previous value plus (1 - alpha) of the new one */
    static float lowPass(IndoorSensor owner, float previous, float value, double alpha) {
        return (float) (alpha * previous + (1 - alpha) * value);
    }

    /** Keeps a low-pass estimate of gravity and returns the acceleration without it. */
    static float[] removeGravity(IndoorSensor owner, float x, float y, float z) {
        float[] g = owner.gravity;
        g[0] = GRAVITY_ALPHA * g[0] + (1 - GRAVITY_ALPHA) * x;
        g[1] = GRAVITY_ALPHA * g[1] + (1 - GRAVITY_ALPHA) * y;
        g[2] = GRAVITY_ALPHA * g[2] + (1 - GRAVITY_ALPHA) * z;
        return new float[]{x - g[0], y - g[1], z - g[2]};
    }
}
