// Stand-in for the ad SDK's init callback: the SDK config that hears how init ended.
package io.bidmachine;

public final class InitCallback {
    public final Object target;

    public InitCallback(Object target) {
        this.target = target;
    }
}
