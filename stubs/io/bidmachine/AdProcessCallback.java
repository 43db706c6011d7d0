// Stand-in for the ad SDK's ad process callback: the events an ad object reports while it loads and shows.
package io.bidmachine;

import common.VisibilitySource;

import java.util.Map;

public interface AdProcessCallback {
    void onBrokenCreativeEvent(Map params);

    void processClicked();

    void processClosed();

    void processDestroy();

    void processExpired();

    void processFillAd();

    void processFinished();

    void processLoadFail(core.AdError error);

    void processLoadSuccess();

    void processShowFail(core.AdError error);

    void processShown();

    void processStartVisibilityTracker();

    void processVisibilityTrackerImpression();

    boolean processVisibilityTrackerShown();

    void setVisibilitySource(VisibilitySource visibilitySource);
}
