/*
 * Sets up a Robolectric LocationManager with one GPS fix and a disabled network provider. It then
 * checks that LocationQueryFunction's integer mode picks which query is made for the provider held
 * by r_2: mode 0 yields the last known Location, and mode 1 a boolean.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.appmetrica.analytics.location.impl.r_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationQueryFunctionTest {

    @Test
    public void modeChoosesTheQueryOnTheLocationManager() {
        Application app = RuntimeEnvironment.getApplication();
        // Location queries on the platform need a location permission, so it is granted before any
        // fix is read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.1);
        fix.setLongitude(11.5);
        shadowOf(locationManager).simulateLocation(fix);
        // With the network provider off, the mode 1 query on it is expected to give false.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        Location last = (Location) new LocationQueryFunction(new r_2(LocationManager.GPS_PROVIDER), 0).apply(locationManager);
        assertEquals(48.1, last.getLatitude(), 0);
        assertEquals(false, new LocationQueryFunction(new r_2(LocationManager.NETWORK_PROVIDER), 1).apply(locationManager));
    }
}
