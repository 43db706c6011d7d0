/* Stand-in for a WorkManager marker interface of task executors (WorkManager is not served). */
package tasks;

public interface TaskExecution {
}
