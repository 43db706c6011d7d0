// Stand-in for the performance library's session manager (not served): starts sessions and tells its listeners.
package com.google.firebase.perf.session;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import lanmetro.LanmeTroListener;

public class SessionManager {
    public final Set<LanmeTroListener> listeners = new CopyOnWriteArraySet<>();
    public PerfSession perfSession = new PerfSession();

    public void register(LanmeTroListener listener) {
        listeners.add(listener);
    }

    /** Starts a new session and hands it to every registered listener. */
    public PerfSession updatePerfSession() {
        perfSession = new PerfSession();
        for (LanmeTroListener listener : listeners) {
            listener.onSessionUpdated(perfSession);
        }
        return perfSession;
    }
}
