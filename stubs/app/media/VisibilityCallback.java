// Stand-in for the ad SDK's visibility callback: tells the polled media view whether it is on screen (1) or not.
package app.media;

import app.tracking.PollingTask;

public final class VisibilityCallback implements Runnable {
    private final PollingTask task;
    private final int visible;

    public VisibilityCallback(PollingTask task, int visible) {
        this.task = task;
        this.visible = visible;
    }

    @Override
    public void run() {
        ((TrackedMediaView) task.target).onScreen = visible == 1;
    }
}
