package app.host;

import android.app.Activity;
import android.content.Context;

/**
 * What the modules share of the running app.
 */
public final class ActivityHost {
    /** The application context; null until the application has started. */
    public Context h;
    /** The running activity; null while there is none. */
    public Activity activity;
    /** Whether an interstitial may show when the app comes back from the background; false while a purchase sheet is open. */
    public boolean e = true;
    /** Whether a page outside the game (the in-app browser, the image picker) is open over it. */
    public boolean j;

    public Activity getActivity() {
        return activity;
    }
}
