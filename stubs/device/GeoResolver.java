// Stand-in for the ad SDK's geo builder: the first known of the given locations becomes the device's geo.
package device;

import android.location.Location;

import com.explorestack.protobuf.dalsanex.Context;

public final class GeoResolver {
    public static Context.Geo resolveGeo(android.content.Context context, Location first, Location second) {
        Location location = first != null ? first : second;
        Context.Geo.Builder geo = Context.Geo.newBuilder();
        if (location != null) {
            geo.setLat(location.getLatitude()).setLon(location.getLongitude()).setAccuracy(location.getAccuracy());
        }
        return geo.build();
    }
}
