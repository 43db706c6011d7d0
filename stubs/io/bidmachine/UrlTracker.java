// Stand-in for the ad SDK's URL tracker: no tracking server is here, so each URL of an event goes to the listener with its action and error.
package io.bidmachine;

import core.AdError;

import tracking.TrackingListener;

import java.util.List;

public final class UrlTracker {
    public static void trackEvent(List urls, TrackingListener listener, int action, AdError error) {
        if (urls != null && listener != null) {
            for (Object url : urls) {
                listener.onTracked((String) url, action, error);
            }
        }
    }
}
