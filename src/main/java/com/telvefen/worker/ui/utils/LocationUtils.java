/*
 * Process-wide singleton combining LocationManager and Geocoder. showLocation() picks the best
 * enabled coarse, low-power provider, registers mLocationListener once, and passes the newest
 * last-known fix to dispatch(). dispatch() posts the coordinates to every registered
 * AddressCallback on the main looper, then reverse-geocodes on a new thread and posts the first
 * address found. mListening records whether updates are registered, so showLocation() never
 * registers twice and clearAddressCallback() removes updates only when some were requested.
 */
package com.telvefen.worker.ui.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 定位: the device location from LocationManager (last known fix, then updates) and its address
 * from Geocoder. Callers must hold the location permission before showLocation(). All callbacks
 * run on the main thread. Updates keep coming until clearAddressCallback().
 */
public class LocationUtils {
    /**
     * Passed to requestLocationUpdates as minTime and minDistance: 10,000 ms and 10 m between
     * updates.
     */
    private static final long MIN_TIME_MS = 10 * 1000;
    private static final float MIN_DISTANCE_M = 10;

    /**
     * Holds only the application context, because the constructor calls getApplicationContext(),
     * so the static reference does not keep an Activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile LocationUtils instance;

    private final Context mContext;
    private final LocationManager mLocationManager;
    /**
     * Every callback is posted through this handler, including results coming from the geocoder
     * thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Callbacks are called in registration order; addAddressCallback refuses duplicates and null.
     */
    private final List<AddressCallback> mCallbacks = new ArrayList<>();
    /**
     * True from the requestLocationUpdates call in showLocation() until removeUpdates in
     * clearAddressCallback().
     */
    private boolean mListening;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            dispatch(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtils(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationUtils getInstance(Context context) {
        // Double-checked locking: volatile makes the unsynchronised first read see a fully built
        // object. The first caller's context is used; later context arguments are ignored.
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils(context);
                }
            }
        }
        return instance;
    }

    public void addAddressCallback(AddressCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeAddressCallback(AddressCallback callback) {
        // Removing a callback that was never added does nothing.
        mCallbacks.remove(callback);
    }

    /**
     * Drops every callback and stops the location updates.
     */
    public void clearAddressCallback() {
        mCallbacks.clear();
        // Callbacks are cleared even when no updates were ever registered.
        if (mListening) {
            mLocationManager.removeUpdates(mLocationListener);
            mListening = false;
        }
    }

    /**
     * Reports the last known fix at once (if there is one) and then each update of the best
     * enabled provider. Does nothing when no provider is enabled.
     */
    @SuppressLint("MissingPermission")
    public void showLocation() {
        // getSystemService may return null here; then nothing is reported.
        if (mLocationManager == null) {
            return;
        }
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // enabledOnly is true, so only providers that are switched on count; null means none
        // qualifies and no callback fires.
        String provider = mLocationManager.getBestProvider(criteria, true);
        if (provider == null) {
            return;
        }
        // The last-known fix is taken from all enabled providers, not only the one chosen above.
        Location last = getLastKnownLocation();
        if (!mListening) {
            // Registering only once keeps repeated showLocation() calls from stacking listeners,
            // while each call still re-reports the last fix.
            mLocationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, mLocationListener, Looper.getMainLooper());
            mListening = true;
        }
        if (last != null) {
            dispatch(last);
        }
    }

    /**
     * The newest last-known fix over all enabled providers.
     */
    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation() {
        Location best = null;
        for (String provider : mLocationManager.getProviders(true)) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            // Compares fix times in epoch milliseconds; e.g. a fix at 5000 replaces one at 3000,
            // and on a tie the first provider listed wins.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private void dispatch(Location location) {
        // The coordinates are copied into locals so both lambdas capture plain values rather than
        // the Location.
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        mMainHandler.post(() -> {
            // A copy, because a callback may remove itself (or all) while being called.
            for (AddressCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onGetLocation(lat, lng);
            }
        });
        // Without a geocoder backend only onGetLocation fires; onGetAddress never does.
        if (!Geocoder.isPresent()) {
            return;
        }
        new Thread(() -> {
            Address address = null;
            try {
                // getFromLocation blocks on I/O, so it runs off the main thread; it asks for at
                // most one result.
                List<Address> addresses = new Geocoder(mContext, Locale.getDefault()).getFromLocation(lat, lng, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (address == null) {
                return;
            }
            Address result = address;
            // Each fix starts its own thread, so address results from two quick fixes may arrive
            // in either order.
            mMainHandler.post(() -> {
                for (AddressCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onGetAddress(result);
                }
            });
        }, "LocationUtils-geocoder").start();
    }

    public interface AddressCallback {
        void onGetLocation(double lat, double lng);

        void onGetAddress(Address address);
    }
}
