package permission;

import android.app.Activity;

/**
 * Asks the system, through an activity, for runtime permissions. The answer comes back to that
 * activity's onRequestPermissionsResult with {@link #REQUEST_CODE}.
 */
public final class PermissionLauncher {
    public static final int REQUEST_CODE = 0x7e01;

    private final Activity activity;

    public PermissionLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launch(String[] permissions) {
        activity.requestPermissions(permissions, REQUEST_CODE);
    }
}
