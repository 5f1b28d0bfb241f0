/*
 * Keeps one instance bound to the application context. getLocation prefers a cached fix from any
 * enabled provider and otherwise asks the first enabled provider for a single new fix on the main
 * looper. Either way, onLocation passes the coordinates and then a geocoded address to the one
 * callback that is set.
 */
package com.norletix.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** The device's location and its address. Needs the location permission for getLocation. */
public class LocationUtils {
    private static LocationUtils instance;
    private final Context context;
    private final LocationManager manager;
    private AddressCallback addressCallback;

    private LocationUtils(Context context) {
        // The application context is stored because the static instance outlives whichever context
        // first created it.
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Not synchronized. The context is used only on first creation, and context arguments on later
     * calls are ignored.
     */
    public static LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    public boolean isOpenGPS() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void setAddressCallback(AddressCallback addressCallback) {
        this.addressCallback = addressCallback;
    }

    /** Hands the last known fix, or else the next one of an enabled provider, and its address to the callback. */
    @SuppressLint("MissingPermission")
    public void getLocation() {
        // Goes through the enabled providers in the order the manager lists them and stops at the
        // first with a last known fix. If no provider is enabled, nothing is reported.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                onLocation(location);
                return;
            }
        }
        List<String> providers = manager.getProviders(true);
        if (!providers.isEmpty()) {
            manager.requestSingleUpdate(providers.get(0), this::onLocation, Looper.getMainLooper());
        }
    }

    private void onLocation(Location location) {
        // Without a callback the fix is dropped, and a callback set later does not get it.
        if (addressCallback == null) {
            return;
        }
        addressCallback.onGetLocation(location.getLatitude(), location.getLongitude());
        Address address = null;
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // The address stays null when geocoding throws an I/O error or finds nothing;
            // onGetAddress is still called, with null.
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0);
            }
        } catch (IOException ignored) {
        }
        addressCallback.onGetAddress(address);
    }

    public interface AddressCallback {
        void onGetAddress(Address address);

        void onGetLocation(double latitude, double longitude);
    }
}
