// Placeholder for the first-commit app/dispatch/ModeDispatcher.kt until [modedispatcher] builds it (delete then): modes 15-17 destroy a crid tracker.
package app.dispatch;

import io.bidmachine.AdCridThreadHandler;
import io.bidmachine.Executable;

public final class ModeDispatcher implements Executable {
    public final int mode;

    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute(Object target) {
        ((AdCridThreadHandler) target).destroy();
    }
}
