/*
 * Broadcast receiver that sets the shared ScreenState.screenOn flag to true for SCREEN_ON and
 * false for any other action. It then notifies the target of each registered visibility observer.
 */
package vast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collection;

import visibility.VisibilityObserver;

public final class ScreenStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (ScreenState.class) {
            ScreenState.screenOn = "android.intent.action.SCREEN_ON".equals(intent.getAction());
        }
        // The flag is written before observers are notified, so each onScreenStateChanged call can
        // read the new value.
        synchronized (ScreenState.observers) {
            for (VisibilityObserver observer : (Collection<VisibilityObserver>) ScreenState.observers.values()) {
                observer.target.onScreenStateChanged();
            }
        }
    }
}
