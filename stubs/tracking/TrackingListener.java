// Stand-in for the ad SDK's listener of tracked URLs.
package tracking;

import core.AdError;

public interface TrackingListener {
    void onTracked(String url, int action, AdError error);
}
