// Stand-in for the ad SDK's tracking params: the tracking URLs of each event type.
package models;

import java.util.HashMap;
import java.util.Map;

public final class TrackingParams {
    public final Map trackingUrls = new HashMap();
}
