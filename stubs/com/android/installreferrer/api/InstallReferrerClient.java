// Stand-in for the Play Store install-referrer client: the store is not here, so it holds the install's referrer (null: no store).
package com.android.installreferrer.api;

public class InstallReferrerClient {
    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;
    private final String referrer;
    private volatile boolean connected;

    public InstallReferrerClient(String referrer) {
        this.referrer = referrer;
    }

    public void startConnection(InstallReferrerStateListener listener) {
        connected = referrer != null;
        listener.onInstallReferrerSetupFinished(connected ? OK : SERVICE_UNAVAILABLE);
    }

    public String getInstallReferrer() {
        if (!connected) {
            throw new IllegalStateException("Not connected");
        }
        return referrer;
    }

    public void endConnection() {
        connected = false;
    }
}
