// Stand-in for the analytics SDK's main-thread handler.
package util

import android.os.Handler
import android.os.Looper
import sessions.Worker

object HandlerUtil {
    @JvmField val handler = Handler(Looper.getMainLooper())

    /** Drops the worker's pending runs. */
    fun detach(worker: Worker) {
        handler.removeCallbacks(worker)
    }
}
