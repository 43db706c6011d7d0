/*
 * Callback interface that receives a Firebase Performance session when one is updated.
 */
package lanmetro;

import com.google.firebase.perf.session.PerfSession;

public interface LanmeTroListener {
    public void onSessionUpdated(PerfSession session);
}
