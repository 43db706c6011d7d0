// Stand-in for the ad SDK's session manager: one session id per process and the app context it was handed.
package io.bidmachine;

import android.content.Context;

import java.util.UUID;

public final class SessionManager {
    private static final SessionManager instance = new SessionManager();
    public final String sessionId = UUID.randomUUID().toString();
    public volatile Context context;

    public static SessionManager get() {
        return instance;
    }

    public String getSessionId() {
        return sessionId;
    }

    public static void onContextReceived(SessionManager manager, Context context) {
        manager.context = context.getApplicationContext();
    }
}
