// Stand-in for the performance library's logger (not served): debug lines go to logcat.
package app.logging;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void debug(String message) {
        Log.d("PerfMonitor", message);
    }
}
