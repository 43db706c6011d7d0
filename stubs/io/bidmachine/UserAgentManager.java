/* Stand-in for BidMachine's user-agent lookup (BidMachine is not served). */
package io.bidmachine;

import android.content.Context;

public final class UserAgentManager {

    private UserAgentManager() {
    }

    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent");
    }
}
