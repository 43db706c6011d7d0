// Stand-in for the ad SDK's callback that waits for one network adapter's init.
package io.bidmachine;

public interface InternalNetworkInitializationCallback {
    void onSuccess(NetworkAdapter adapter);

    void onFail(NetworkAdapter adapter, String issue);
}
