// Stand-in for a media player library's log: warnings go to the platform log.
package exo;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
