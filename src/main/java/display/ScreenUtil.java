package display;

import android.app.Activity;
import android.os.Build;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /**
     * True when the activity's display has a cut-out (a notch). Displays report it from
     * Android 10 on.
     */
    public static boolean hasNotch(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && activity.getWindowManager().getDefaultDisplay().getCutout() != null;
    }
}
