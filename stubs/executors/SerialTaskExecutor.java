/* Stand-in for WorkManager's SerialExecutor (WorkManager is not served): only what is built here. */
package executors;

import java.util.concurrent.Executor;

public final class SerialTaskExecutor {
    public final Executor backing;

    public SerialTaskExecutor(Executor backing) {
        this.backing = backing;
    }
}
