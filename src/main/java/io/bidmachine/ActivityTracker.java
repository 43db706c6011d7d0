/*
 * Follows the activity lifecycle. The latest started or resumed activity is stored in ActivityRef
 * through a weak reference, LifecycleTask 24 is queued on pause and LifecycleTask 25 on resume.
 * Every other event is ignored, and each handler swallows all throwables, so lifecycle dispatch
 * never sees an exception from here.
 */
package io.bidmachine;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import common.AppUtils;

import tasks.LifecycleTask;

import java.lang.ref.WeakReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    public final void onActivityDestroyed(Activity activity) {

    }

    public final void onActivityPaused(Activity activity) {
        try {
            AppUtils.execute(new LifecycleTask(24));
        } catch (Throwable th) {
        }

    }

    public final void onActivityResumed(Activity activity) {
        try {
            // The reference is updated before the resume task is queued, so the task can read the
            // new activity.
            ActivityRef.currentActivity = new WeakReference(activity);
            AppUtils.execute(new LifecycleTask(25));
        } catch (Throwable th) {
        }

    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    public final void onActivityStarted(Activity activity) {
        try {
            ActivityRef.currentActivity = new WeakReference(activity);
        } catch (Throwable th) {
        }

    }

    public final void onActivityStopped(Activity activity) {

    }
}
