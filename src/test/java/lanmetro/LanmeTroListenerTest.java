/*
 * Checks that a listener registered on a SessionManager receives each PerfSession that
 * updatePerfSession returns, in call order, and that two updates in a row carry different session
 * ids.
 */
package lanmetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LanmeTroListenerTest {

    @Test
    public void aRegisteredListenerHearsEachSessionUpdate() {
        SessionManager sessions = new SessionManager();
        List<PerfSession> heard = new ArrayList<>();
        // The list's add method is the listener, so heard records every session handed to it.
        sessions.register(heard::add);

        PerfSession first = sessions.updatePerfSession();
        PerfSession second = sessions.updatePerfSession();

        assertEquals(List.of(first, second), heard);
        assertNotEquals(first.sessionId, second.sessionId);
    }
}
