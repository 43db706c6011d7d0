// Stand-in for the ad SDK's network adapter: its key, versions, init flags and the callbacks waiting for its init.
package io.bidmachine;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkAdapter {
    public final String key;
    public final String sdkVersion;
    public final String adapterVersion;
    public final AtomicBoolean isInitialized = new AtomicBoolean();
    public final AtomicBoolean isInitializing = new AtomicBoolean();
    public final Set<InternalNetworkInitializationCallback> initializeCallbackSet = new CopyOnWriteArraySet<>();

    public NetworkAdapter(String key, String sdkVersion, String adapterVersion) {
        this.key = key;
        this.sdkVersion = sdkVersion;
        this.adapterVersion = adapterVersion;
    }

    public String getKey() {
        return key;
    }

    public String obtainNetworkSdkVersion() {
        return sdkVersion;
    }

    public String getAdapterVersion() {
        return adapterVersion;
    }
}
