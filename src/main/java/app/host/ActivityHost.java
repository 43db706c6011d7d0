package app.host;

import android.app.Activity;
import android.content.Context;

/**
 * What the modules share of the running app.
 */
public final class ActivityHost {
    /** The application context; null until the application has started. */
    public Context h;
    /** The app's activity, once created; null before. */
    public Activity activity;

    public Activity getActivity() {
        return activity;
    }
}
