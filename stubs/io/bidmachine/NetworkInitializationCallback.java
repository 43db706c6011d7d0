// Stand-in for the ad SDK's callback that a network's own init reports to.
package io.bidmachine;

public interface NetworkInitializationCallback {
    void onSuccess();

    void onFail(String issue);
}
