/* Stand-in for WorkManager's main-thread executor (WorkManager is not served). */
package i3;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.bridge.AdEventRelay;

public final class i_2 implements Executor {
    public final AdEventRelay owner;
    public final int kind;

    public i_2(AdEventRelay owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Posts task to the owner's main-thread handler. */
    @Override
    public void execute(Runnable task) {
        ((Handler) owner.secondary).post(task);
    }
}
