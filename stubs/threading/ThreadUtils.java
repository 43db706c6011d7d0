/* Stand-in for an ad SDK's thread helpers (the SDK is not served). */
package threading;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private ThreadUtils() {
    }

    public static void runOnWorker(Runnable task) {
        worker.execute(task);
    }

    /** The context if there is one, else the fallback. */
    public static Context resolveContext(Context context, Object fallback) {
        return context != null ? context : (Context) fallback;
    }
}
