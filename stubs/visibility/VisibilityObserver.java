// Stand-in for BidMachine's IAB visibility tracker: it tells its target when the screen turns on or off.
package visibility;

import android.content.Context;

import vast.ScreenState;

public class VisibilityObserver {
    public final Target target;

    public VisibilityObserver(Context context, Target target) {
        this.target = target;
        ScreenState.addObserver(context, this);
    }

    public interface Target {
        void onScreenStateChanged();
    }
}
