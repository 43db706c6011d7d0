// Stand-in for the ad SDK's init request controller: the app context, the init callback, whether it finished, and where callbacks run.
package loader;

import android.content.Context;

import common.AppUtils;

public final class AdUnitController {
    public final Context context;
    public final Object callback;
    public volatile boolean finished;

    public AdUnitController(Context context, Object callback) {
        this.context = context;
        this.callback = callback;
    }

    public void finish() {
        finished = true;
    }

    public void runCallback(Runnable task) {
        AppUtils.post(task);
    }
}
