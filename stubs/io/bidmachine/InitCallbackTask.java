// Stand-in for the ad SDK's init result task: kind 0 tells the SDK config that init succeeded, any other kind that it failed.
package io.bidmachine;

public final class InitCallbackTask implements Runnable {
    public final InitCallback callback;
    public final int kind;

    public InitCallbackTask(InitCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((SdkConfig) callback.target).initialized = kind == 0;
    }
}
