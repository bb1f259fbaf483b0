/*
 * Handles sensor events for an IndoorSensor owner and writes results straight into its fields.
 * Gyroscope (type 4), orientation (type 3) and accelerometer (type 1) readings are logged only
 * while owner.recording is set and the logger is enabled. Orientation headings fill a ring buffer
 * that feeds the owner's stability check and filter. Accelerometer readings drive a two-state
 * motion flag. Separate counters hold back both decisions until 20 events of that type have
 * arrived.
 */
package com.baidu.location.indoor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.baidu.location.indoor.mapversion.SensorDataLogger;

class SensorListener implements SensorEventListener {

    final IndoorSensor owner;

    SensorListener(IndoorSensor indoorsensor) {
        owner = indoorsensor;
    }

    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public final void onSensorChanged(SensorEvent sensorevent) {
        switch (sensorevent.sensor.getType()) {
            default:
                break;

            case 4:
                // Values are copied because the platform may reuse the event's array after this
                // callback returns.
                float af[] = (float[]) sensorevent.values.clone();
                if (owner.recording && SensorDataLogger.isEnabled())
                    SensorDataLogger.log(4, af, sensorevent.timestamp);
                break;

            case 3:
                float af1[] = (float[]) sensorevent.values.clone();
                if (owner.recording && SensorDataLogger.isEnabled())
                    SensorDataLogger.log(5, af1, sensorevent.timestamp);
                // Ring buffer: the index wraps to 0 on reaching sampleCount, so with sampleCount
                // 10 the eleventh reading overwrites slot 0.
                owner.samples[owner.sampleIndex] = af1[0];
                owner.sampleIndex++;
                if (owner.sampleIndex == owner.sampleCount)
                    owner.sampleIndex = 0;
                owner.counter++;
                // From the 20th reading on, every reading re-runs the stability check. A failed
                // check unregisters owner.listener from owner.sensor. The heading is low-passed
                // with factor 0.7, and the other two axes are copied unchanged.
                if (owner.counter >= 20) {
                    owner.stable = owner.checkStable();
                    if (!owner.stable)
                        owner.sensorManager.unregisterListener(owner.listener, owner.sensor);
                    owner.filtered[0] = IndoorSensor.lowPass(owner, owner.filtered[0], af1[0], 0.69999999999999996D);
                    owner.filtered[1] = af1[1];
                    owner.filtered[2] = af1[2];
                }
                break;

            case 1:
                float af2[] = (float[]) sensorevent.values.clone();
                owner.lastAccel = (float[]) af2.clone();
                if (owner.recording && SensorDataLogger.isEnabled())
                    SensorDataLogger.log(1, af2, sensorevent.timestamp);
                float af3[] = IndoorSensor.removeGravity(owner, af2[0], af2[1], af2[2]);
                double magnitude = af3[0] * af3[0] + af3[1] * af3[1] + af3[2] * af3[2];
                owner.counter2++;
                if (owner.counter2 >= 20)
                    if (owner.state == 0) {
                        if (magnitude > 4D)
                            owner.state = 1;
                    } else if (magnitude < 0.01F)
                        owner.state = 0;
                break;
        }
    }
}
