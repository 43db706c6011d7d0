// Stand-in for BidMachine's IAB log levels, each with its Android log priority.
package logging;

import android.util.Log;

public enum LogLevel {
    debug(Log.DEBUG),
    error(Log.ERROR);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
