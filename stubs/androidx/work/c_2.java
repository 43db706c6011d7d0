/* Stand-in for WorkManager's Constraints.Builder (WorkManager is not served). */
package androidx.work;

public final class c_2 {
    /** The network a run needs, as R8 unboxed the enum (ordinal + 1): 1 any, 2 connected. */
    public int a = 1;

    public Constraints a() {
        return new Constraints(a);
    }
}
