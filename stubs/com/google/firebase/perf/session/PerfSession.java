// Stand-in for the performance library's session (not served): an id and the time it began.
package com.google.firebase.perf.session;

import com.google.firebase.perf.util.Timer;

import java.util.UUID;

public class PerfSession {
    public final String sessionId = UUID.randomUUID().toString().replace("-", "");
    public final Timer creationTime = new Timer();
}
