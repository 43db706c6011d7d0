package app.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * What the modules share of the running app.
 */
public final class ActivityHost {
    /** The application context; null until the application has started. */
    public Context appContext;
    /** The running activity; null while there is none. */
    public Activity activity;
    /** Whether an interstitial may show when the app comes back from the background; false while a purchase sheet is open. */
    public boolean resumeAdAllowed = true;
    /** Whether the game wants the splash ad shown (its ShowSplashStatus). */
    public boolean showSplash;
    /** Whether a page outside the game (the in-app browser, the image picker) is open over it. */
    public boolean outsidePageOpen;

    public Activity getActivity() {
        return activity;
    }

    /** Opens url in the device's browser, over the running activity or else in a new task. */
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        (activity != null ? activity : appContext).startActivity(intent);
    }
}
