/* Stand-in for WorkManager's WorkSpec (WorkManager is not served): what a request runs, and when. */
package androidx.work.impl.model;

import androidx.work.Constraints;
import androidx.work.i_2;

public final class WorkSpec {
    public final String workerClassName;
    public i_2 input;
    public long initialDelayMs;
    /** The constraints; null for none. */
    public Constraints j_3;

    public WorkSpec(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
