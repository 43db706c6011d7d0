// Stand-in for the ad SDK's log: info lines go to the Android log.
package logging;

public final class Log {
    public static void info(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
