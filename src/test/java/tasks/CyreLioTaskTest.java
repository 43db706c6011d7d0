/*
 * Checks CyreLioTask against a SessionTracker that holds a prepared Session. Two mode 1 tasks run
 * the session's Worker once but refresh twice. A mode 0 task tears the session down on the main
 * looper, which clears the tracker and the token, destroys the worker and drops the refresh still
 * pending.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sessions.Session;
import sessions.Worker;

@RunWith(RobolectricTestRunner.class)
public class CyreLioTaskTest {

    @Test
    public void resumeLaunchesOnceAndTeardownRunsOnTheMainThread() {
        Worker worker = new Worker();
        Session session = new Session(new Session.Entry(worker));
        session.prepared.set(true);
        SessionTracker tracker = new SessionTracker(session);

        new CyreLioTask(tracker, 1).run();
        new CyreLioTask(tracker, 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, worker.runs);
        assertEquals(2, tracker.refreshes);

        // Teardown is posted to the main looper, so right after run the tracker still holds the
        // session until the looper is idled.
        new CyreLioTask(tracker, 0).run();
        assertEquals(session, tracker.session);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tracker.session);
        assertNull(session.tokenHolder.token);
        assertTrue(worker.destroyed);
        // The pending refresh was removed with its token.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, tracker.refreshes);
    }
}
