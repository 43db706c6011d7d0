// Stand-in for an ad SDK's logger: debug lines go to the Android log.
package logging;

public final class Logger {
    public static void debug(String format, Object... args) {
        android.util.Log.d("Logger", String.format(format, args));
    }
}
