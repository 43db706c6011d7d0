/* Stand-in for an ad SDK's main-thread callback poster (the SDK is not served). */
package links;

import android.os.Handler;
import android.os.Looper;

import callbacks.ResultCallback;

public final class CallbackPoster {

    private CallbackPoster() {
    }

    public static void post(ResultCallback callback, boolean result) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.execute(result));
        }
    }
}
