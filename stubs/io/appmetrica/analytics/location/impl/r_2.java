// Stand-in for AppMetrica's location provider: the queries it runs on a LocationManager.
package io.appmetrica.analytics.location.impl;

import android.location.Location;
import android.location.LocationManager;

public final class r_2 {
    public final String provider;

    public r_2(String provider) {
        this.provider = provider;
    }

    /** The provider's last known location, or null. */
    public static Location a(r_2 source, LocationManager locationManager) {
        return locationManager.getLastKnownLocation(source.provider);
    }

    /** Whether the provider is enabled. */
    public static Boolean b(r_2 source, LocationManager locationManager) {
        return locationManager.isProviderEnabled(source.provider);
    }
}
