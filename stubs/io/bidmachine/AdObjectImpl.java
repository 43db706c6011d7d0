// Stand-in for the ad SDK's ad object: only the base of its adapter callbacks, which report to a process callback.
package io.bidmachine;

public class AdObjectImpl {
    public static class BaseUnifiedAdCallback {
        public final AdProcessCallback processCallback;

        public BaseUnifiedAdCallback(AdProcessCallback processCallback) {
            this.processCallback = processCallback;
        }
    }
}
