/*
 * Tests how MainActivity and the publish screen name the city and the nearest place from a
 * simulated GPS position, and how an indoor sensor runs alongside location. setPosition gives
 * every test the same position and a geocoder answer of two places. Tests switch the geocoder off
 * with ShadowGeocoder.setIsPresent(false) to make a lookup fail and back on to let it succeed, and
 * geocoderBack restores it after each test. The sensor test reads the listener's owner and that
 * owner's state field by reflection.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.PublishMoodActivity;
import com.telmetro.customer.ui.lifeCircle.LifeCircleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Locale;

/** Job 29: the city and place from the position and the geocoder, and the indoor sensor run with location. */
public class LocationTest extends AppTestBase {

    /** A position in Deyang; the geocoder names the city and two places near it, the nearest first. */
    @Before
    public void setPosition() {
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(31.127);
        position.setLongitude(104.398);
        position.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(position);
        // The places are returned in this order, and the publish screen is expected to show the
        // first one.
        shadowOf(LocationClient.getGeocoder(app())).setFromLocation(Arrays.asList(place("万达广场"), place("文庙")));
    }

    @After
    public void geocoderBack() {
        ShadowGeocoder.setIsPresent(true);
    }

    private static Address place(String name) {
        Address address = new Address(Locale.CHINA);
        address.setLocality("德阳市");
        address.setFeatureName(name);
        return address;
    }

    private static void send(SensorManager sm, Sensor sensor, float... values) {
        // Each event is stamped with the current nanosecond time.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(System.nanoTime()).build());
    }

    @Test
    public void mainWaitsOutAFailedLookupWhileTheIndoorSensorFollowsTheDevice() {
        SensorManager sm = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sm).addSensor(accelerometer);
        shadowOf(sm).addSensor(orientation);
        // The geocoder is made absent before main starts, so main's first lookup fails.
        ShadowGeocoder.setIsPresent(false);
        MainActivity main = start(MainActivity.class);
        TextView city = main.findViewById(R.id.tv_location);
        String before = city.getText().toString();

        // The failed lookup is ignored: location and the sensor keep running.
        SensorEventListener listener = shadowOf(sm).getListeners().get(0);
        Object indoor = ReflectionHelpers.getField(listener, "owner");
        // Twenty steady gravity readings along z while the orientation heading turns by 18 degrees
        // a step, from 0 to 342.
        for (int i = 0; i < 20; i++) {
            send(sm, accelerometer, 0, 0, 9.8f);
            send(sm, orientation, i * 18, 0, 0);
        }
        // The state stays 0, and the orientation listener must be gone because the heading kept
        // turning.
        assertEquals(0, (int) ReflectionHelpers.getField(indoor, "state"));
        assertFalse("a turning heading is unstable", shadowOf(sm).hasListener(listener, orientation));
        // A reading with x and y of 3 must move the state to 1 while the city text stays
        // unchanged.
        send(sm, accelerometer, 3, 3, 9.8f);
        assertEquals(1, (int) ReflectionHelpers.getField(indoor, "state"));
        assertEquals(before, city.getText().toString());

        ShadowGeocoder.setIsPresent(true);
        // With the geocoder back, 3000 ms of idling lets a retried lookup name the city, after
        // which the accelerometer listener must be unregistered.
        idleFor(3000);
        assertEquals("德阳市", city.getText().toString());
        assertFalse("the fix stops location and the sensor", shadowOf(sm).hasListener(listener, accelerometer));
        click(main, R.id.tab_mood);
        waitFor("place on the Mood tab", () -> texts(main).contains("万达广场"));
    }

    @Test
    public void mainLocatesAgainWhenItReturnsBeforeAFix() {
        ShadowGeocoder.setIsPresent(false);
        // setup takes the activity to resumed; pausing and stopping it before any successful
        // lookup, then restarting it with the geocoder present, must locate again.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop();
        ShadowGeocoder.setIsPresent(true);
        controller.restart().resume();
        idleFor(3000);
        assertEquals("德阳市", ((TextView) controller.get().findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void publishScreenShowsTheNearestPlace() {
        LifeCircleActivity life = start(LifeCircleActivity.class);
        click(life, R.id.iv_right);
        PublishMoodActivity publish = next(PublishMoodActivity.class);
        TextView location = publish.findViewById(R.id.tv_location);
        waitFor("place on the publish screen", () -> "万达广场".equals(location.getText().toString()));
    }
}
