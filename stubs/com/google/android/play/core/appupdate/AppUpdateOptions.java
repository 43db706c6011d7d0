// Stand-in for Play Core's update options (the stand-in starts no flow, so it keeps nothing).
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    public static AppUpdateOptions defaultOptions(int updateType) {
        return new AppUpdateOptions();
    }
}
