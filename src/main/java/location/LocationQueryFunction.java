/*
 * Wraps one of two location lookups on a provider as a function over a LocationManager. The mode
 * fixed at construction picks r_2.a when it is 0 and r_2.b for any other value.
 */
package location;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r_2;

public final class LocationQueryFunction implements FunctionWithThrowable {
    public final int mode;
    public final r_2 locationProvider;

    public LocationQueryFunction(r_2 provider, int value) {
        this.mode = value;
        this.locationProvider = provider;
    }

    @Override
    public final Object apply(Object obj) {
        // An argument that is not a LocationManager throws ClassCastException here.
        LocationManager locationManager = (LocationManager) obj;
        switch (this.mode) {
            case 0:
                return r_2.a(this.locationProvider, locationManager);
            default:
                return r_2.b(this.locationProvider, locationManager);
        }
    }
}
