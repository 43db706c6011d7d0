/* Stand-in for WorkManager (not served): it keeps each enqueued request; no worker runs here. */
package workimpl;

import android.content.Context;

import androidx.work.v_2;

import java.util.ArrayList;
import java.util.List;

public final class WorkScheduler {
    private static WorkScheduler instance;

    /** The requests enqueued so far, oldest first. */
    public final List<v_2> pending = new ArrayList<>();

    private WorkScheduler() {
    }

    public static synchronized WorkScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new WorkScheduler();
        }
        return instance;
    }

    public synchronized void enqueue(v_2 request) {
        pending.add(request);
    }
}
