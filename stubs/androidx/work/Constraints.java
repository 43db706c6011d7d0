/* Stand-in for WorkManager's Constraints (WorkManager is not served). */
package androidx.work;

public final class Constraints {
    /** As in c_2.a: 1 any network, 2 connected. */
    public final int requiredNetworkType;

    Constraints(int requiredNetworkType) {
        this.requiredNetworkType = requiredNetworkType;
    }
}
