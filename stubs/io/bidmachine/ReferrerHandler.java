// Stand-in for the ad SDK's install-referrer reader: the referrer client it connects and the referrer it read.
package io.bidmachine;

import com.android.installreferrer.api.InstallReferrerClient;

public final class ReferrerHandler {
    public final InstallReferrerClient client;
    public volatile String referrer;

    public ReferrerHandler(InstallReferrerClient client) {
        this.client = client;
    }
}
