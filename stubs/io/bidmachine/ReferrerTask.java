// Stand-in for the ad SDK's referrer read: after setup ends with OK it reads the referrer, then closes the connection.
package io.bidmachine;

import com.android.installreferrer.api.InstallReferrerClient;

public final class ReferrerTask implements Runnable {
    public final CallbackHandler callbackHandler;
    public final int responseCode;

    public ReferrerTask(CallbackHandler callbackHandler, int responseCode) {
        this.callbackHandler = callbackHandler;
        this.responseCode = responseCode;
    }

    @Override
    public void run() {
        ReferrerHandler handler = (ReferrerHandler) callbackHandler.target;
        if (responseCode == InstallReferrerClient.OK) {
            handler.referrer = handler.client.getInstallReferrer();
        }
        handler.client.endConnection();
    }
}
