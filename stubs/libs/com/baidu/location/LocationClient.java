// Stand-in for Baidu location SDK's client (com.baidu.location.LocationClient). Baidu's location
// and geocoding servers are outside services; here the position is the newest last known location
// of Android's LocationManager providers, and the city and nearby places come from
// android.location.Geocoder, as do the places that searchPoi finds by name (Baidu's place search).
// While started it also runs the indoor sensor.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.indoor.IndoorSensor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final int MAX_POI = 10;

    private static Geocoder geocoder;
    private static Context geocoderContext;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final IndoorSensor indoorSensor;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable request = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            // A listener may have stopped the client.
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        indoorSensor = new IndoorSensor(this.context);
    }

    /**
     * The geocoder every client of this application uses for addresses and places. One instance,
     * so that a test can give it results (Robolectric's ShadowGeocoder is per instance).
     */
    public static synchronized Geocoder getGeocoder(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || geocoderContext != app) {
            geocoder = new Geocoder(app);
            geocoderContext = app;
        }
        return geocoder;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Fixes are made and delivered on the main thread: the first once the caller's current
     * message is done, then every scan span (at least 1000 ms) until stop.
     */
    public void start() {
        if (started) return;
        started = true;
        indoorSensor.start();
        handler.post(request);
    }

    public void stop() {
        if (!started) return;
        started = false;
        handler.removeCallbacks(request);
        indoorSensor.stop();
    }

    /**
     * Places by name (what Baidu's place search gives): the geocoder's places for the keyword whose
     * name holds it, best match first, handed to the listener on the main thread as the place list
     * of a result. 167 (TypeServerError) when there is no geocoder or the lookup fails.
     */
    public void searchPoi(final String keyword, final BDLocationListener listener) {
        if (!Geocoder.isPresent()) {
            deliverPlaces(listener, keyword, null);
            return;
        }
        final Geocoder geocoder = getGeocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(keyword, MAX_POI, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<android.location.Address> found) {
                    deliverPlaces(listener, keyword, found);
                }

                @Override
                public void onError(String errorMessage) {
                    deliverPlaces(listener, keyword, null);
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<android.location.Address> found;
                try {
                    found = geocoder.getFromLocationName(keyword, MAX_POI);
                } catch (IOException e) {
                    found = null;
                }
                deliverPlaces(listener, keyword, found);
            }
        }).start();
    }

    /** found null: the lookup failed. */
    private void deliverPlaces(final BDLocationListener listener, String keyword, List<android.location.Address> found) {
        final List<Poi> pois = new ArrayList<>();
        if (found != null) {
            for (int i = 0; i < found.size(); i++) {
                android.location.Address a = found.get(i);
                String name = a.getFeatureName();
                if (name == null && a.getMaxAddressLineIndex() >= 0) name = a.getAddressLine(0);
                if (name == null || !name.contains(keyword)) continue;
                pois.add(new Poi(String.valueOf(i), name, (double) (found.size() - i) / found.size(),
                        a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null));
            }
        }
        final BDLocation result = new BDLocation(found == null ? BDLocation.TypeServerError : BDLocation.TypeNetWorkLocation, null, pois);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveLocation(result);
            }
        });
    }

    private BDLocation locate() {
        List<Poi> pois = new ArrayList<>();
        Location last = lastKnownLocation();
        if (last == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, null, pois);
        }
        int type = LocationManager.GPS_PROVIDER.equals(last.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        if (!option.isNeedAddress() && !option.isNeedPoiList()) {
            return new BDLocation(type, null, pois);
        }
        // The geocoder plays the part of Baidu's server: none on the device, or a failed lookup,
        // is a server error.
        if (!Geocoder.isPresent()) {
            return new BDLocation(BDLocation.TypeServerError, null, pois);
        }
        List<android.location.Address> found;
        try {
            found = getGeocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), MAX_POI);
        } catch (IOException e) {
            return new BDLocation(BDLocation.TypeServerError, null, pois);
        }
        if (found == null) found = new ArrayList<>();
        Address address = null;
        if (option.isNeedAddress() && !found.isEmpty()) {
            address = new Address(found.get(0).getLocality());
        }
        if (option.isNeedPoiList()) {
            for (int i = 0; i < found.size(); i++) {
                android.location.Address a = found.get(i);
                String name = a.getFeatureName();
                if (name == null && a.getMaxAddressLineIndex() >= 0) name = a.getAddressLine(0);
                if (name == null) continue;
                // The geocoder lists the best match first.
                pois.add(new Poi(String.valueOf(i), name, (double) (found.size() - i) / found.size(),
                        a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null));
            }
        }
        return new BDLocation(type, address, pois);
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                if (!option.isOpenGps() && LocationManager.GPS_PROVIDER.equals(provider)) continue;
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            // No location permission: no position to report.
            return null;
        }
        return newest;
    }
}
