/* Stand-in for ExoPlayer's event-dispatch runnables (ExoPlayer is not served); kind 15 hands a video size to the listener. */
package tasks;

import app.pay.dispatch.ServiceHelper;
import listeners.VideoListener;
import video.VideoSizeSpec;

public final class DispatchRunnable implements Runnable {
    private final int kind;
    private final Object dispatcher;
    private final Object argument;

    public DispatchRunnable(int kind, Object dispatcher, Object argument) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind != 15) {
            throw new IllegalStateException("Unknown dispatch kind " + kind);
        }
        ((VideoListener) ((ServiceHelper) dispatcher).payload).onVideoSizeChanged((VideoSizeSpec) argument);
    }
}
