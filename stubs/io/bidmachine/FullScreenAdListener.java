// Stand-in for the ad SDK's full-screen ad listener: it also hears when the ad closes, and whether it was finished.
package io.bidmachine;

public interface FullScreenAdListener extends AdListener {
    void onAdClosed(IAd ad, boolean finished);
}
