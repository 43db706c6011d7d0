// Stand-in for the ad SDK's ad object: the publisher's listener, the ad's state, request and response, and its process callback.
package io.bidmachine;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class BidMachineAd implements IAd, FullScreenAdObject, ViewTrackerHost {
    public AdListener listener;
    public AdState currentState = AdState.Idle;
    public final AtomicBoolean isCloseTracked = new AtomicBoolean();
    public final AtomicBoolean isFinishTracked = new AtomicBoolean();
    public final BidMachineAdProcessCallback processCallback = new BidMachineAdProcessCallback(this);
    public AdRequest adRequest;
    public AdResponse adResponse;

    public void log(String message) {
        Log.d("BidMachineAd", message);
    }

    public AdResponse getAdResponse() {
        return adResponse;
    }

    public void destroyAdRequest() {
        adRequest = null;
    }

    @Override
    public AdProcessCallback getProcessCallback() {
        return processCallback;
    }
}
