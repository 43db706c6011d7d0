// Stand-in for the ad SDKs' loggers (BidMachine's IAB logger, an SDK's static debug log): they write to Android's log.
package logging;

import android.util.Log;

public class Logger {
    public final String name;

    public Logger(String name) {
        this.name = name;
    }

    public void log(LogLevel level, String tag, String message, Object... args) {
        Log.println(level.priority, name, "[" + tag + "] " + (args.length == 0 ? message : String.format(message, args)));
    }

    public static void debug(String format, Object... args) {
        Log.d("Logger", String.format(format, args));
    }
}
