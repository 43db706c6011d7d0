package task;

import app.ui2.SerialExecutor;

/**
 * A task queued by a SerialExecutor: runs the task, then has the executor start its next one.
 */
public final class WrappedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public WrappedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Kind 5 is built as (executor, task), the other kinds as (task, executor).
        SerialExecutor executor = (SerialExecutor) (kind == 5 ? first : second);
        Runnable task = (Runnable) (kind == 5 ? second : first);
        try {
            task.run();
        } finally {
            executor.runNext();
        }
    }
}
