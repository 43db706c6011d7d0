package app.media;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Holds the Play Core module's update manager, made on its first update check.
 */
public final class UpdateManagerHolder {
    public final AppUpdateManager manager;

    public UpdateManagerHolder(AppUpdateManager manager) {
        this.manager = manager;
    }
}
