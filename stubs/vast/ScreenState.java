// Stand-in for BidMachine's IAB screen-state utility: whether the screen is on, and the observers told when that changes.
package vast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

import visibility.VisibilityObserver;

public final class ScreenState {
    public static boolean screenOn = true;
    public static final Map<Object, VisibilityObserver> observers = new HashMap<>();
    private static Context registeredWith;

    /** Adds an observer; the first one in an app registers the receiver of the screen's on and off broadcasts. */
    public static void addObserver(Context context, VisibilityObserver observer) {
        synchronized (observers) {
            observers.put(observer, observer);
            if (registeredWith != context.getApplicationContext()) {
                registeredWith = context.getApplicationContext();
                IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                registeredWith.registerReceiver(new ScreenStateReceiver(), filter);
            }
        }
    }
}
