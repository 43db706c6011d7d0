/* Stand-in for BidMachine's user-agent lookup (BidMachine is not served): the system's HTTP agent. */
package io.bidmachine;

import android.content.Context;
import android.os.Build;

public final class UserAgentManager {

    private UserAgentManager() {
    }

    public static String getUserAgent(Context context) {
        return "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID + ")";
    }
}
