/*
 * Posts and removes expiration tasks on the shared AndroidUtils handler, and keeps each task's
 * cancelled flag matching whether it was last scheduled or cancelled.
 */
package io.bidmachine;

import common.AndroidUtils;
import expiration.ScheduledTask;

public final class HandlerTaskScheduler implements ExpirationHandler.TaskScheduler {

    @Override
    public final void cancelTask(ScheduledTask task) {
        task.cancelled.set(true);
        AndroidUtils.handler.removeCallbacks(task);
    }

    @Override
    public final void scheduleTask(ScheduledTask task, long delayMillis) {
        // Resetting the flag lets a task that was cancelled earlier be posted again without
        // keeping its old cancelled mark.
        task.cancelled.set(false);
        AndroidUtils.handler.postDelayed(task, delayMillis);
    }

}
