// Stand-in for the ad SDK's record of the current activity and whether it is resumed.
package io.bidmachine;

import java.lang.ref.WeakReference;

public final class ActivityRef {
    public static volatile WeakReference currentActivity;
    public static volatile boolean resumed;
}
