// Stand-in for an SDK's task runner: it runs each task on the calling thread.
package tasks;

public final class TaskRunner {
    private TaskRunner() {
    }

    public static void run(Runnable task) {
        task.run();
    }
}
