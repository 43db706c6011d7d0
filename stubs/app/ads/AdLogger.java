// Stand-in for the ad SDK's logger: logs and keeps each message.
package app.ads;

import android.util.Log;

import app.common.QuartileMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdLogger {
    public static final List<String> messages = Collections.synchronizedList(new ArrayList<>());

    private AdLogger() {
    }

    public static void log(QuartileMessage message) {
        debug(String.valueOf(message));
    }

    public static void debug(String message) {
        messages.add(message);
        Log.d("AdLogger", message);
    }
}
