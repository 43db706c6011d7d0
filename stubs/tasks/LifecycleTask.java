// Stand-in for the ad SDK's lifecycle task: kind 25 marks the current activity resumed, any other kind paused.
package tasks;

import io.bidmachine.ActivityRef;

public final class LifecycleTask implements Runnable {
    public final int kind;

    public LifecycleTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        ActivityRef.resumed = kind == 25;
    }
}
