// Stand-in for the ad SDK's ad listener: the publisher's callbacks for one ad.
package io.bidmachine;

import core.AdError;

public interface AdListener {
    void onAdLoaded(IAd ad);

    void onAdLoadFailed(IAd ad, AdError error);

    void onAdShowFailed(IAd ad, AdError error);

    void onAdImpression(IAd ad);

    void onAdClicked(IAd ad);

    void onAdExpired(IAd ad);
}
