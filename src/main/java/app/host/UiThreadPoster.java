package app.host;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread, after what it is doing now.
 */
public final class UiThreadPoster {

    /** Posts runnable to the main thread's queue. */
    public void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
