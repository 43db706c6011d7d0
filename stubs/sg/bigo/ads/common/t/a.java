// Stand-in for the BIGO ad SDK's logger: messages go to the platform log at the given priority.
package sg.bigo.ads.common.t;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void a(int module, int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
