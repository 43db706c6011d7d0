// Stand-in for BidMachine's IAB logger: it writes to Android's log under its own name.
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
}
