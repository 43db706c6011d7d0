/* Stand-in for WorkManager's OneTimeWorkRequest.Builder (WorkManager is not served). */
package androidx.work;

public final class u_2 extends c0_2 {
    public u_2(Class<?> workerClass) {
        super(workerClass);
    }
}
