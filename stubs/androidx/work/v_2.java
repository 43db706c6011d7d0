/* Stand-in for WorkManager's WorkRequest (WorkManager is not served). */
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.UUID;

public final class v_2 {
    public final UUID id;
    public final WorkSpec spec;

    v_2(UUID id, WorkSpec spec) {
        this.id = id;
        this.spec = spec;
    }
}
