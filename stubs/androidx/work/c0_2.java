/* Stand-in for WorkManager's WorkRequest.Builder (WorkManager is not served). */
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class c0_2 {
    /** The spec of the request being built. */
    public final WorkSpec c;

    protected c0_2(Class<?> workerClass) {
        c = new WorkSpec(workerClass.getName());
    }

    /** Sets the input data. */
    public final c0_2 c(i_2 inputData) {
        c.input = inputData;
        return this;
    }

    /** Sets the delay before the first run. */
    public final c0_2 b(long duration, TimeUnit unit) {
        c.initialDelayMs = unit.toMillis(duration);
        return this;
    }

    public final v_2 a() {
        return new v_2(UUID.randomUUID(), c);
    }
}
