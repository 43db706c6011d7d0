package app.host;

import android.content.Context;

/**
 * What the modules share of the running app.
 */
public final class ActivityHost {
    /** The application context; null until the application has started. */
    public Context h;
}
