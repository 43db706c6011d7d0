package callback;

import app.dispatch.ModeDispatcher;

/**
 * The app's activity-result callback of several kinds. Kind 20 shares the image that the share's
 * picker returned through the system chooser, over the activity the picker was opened over.
 */
public final class IndexedCallback {
    private final Object owner;
    private final int kind;

    public IndexedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onActivityResult(Object result) {
        switch (kind) {
            case 20:
                new ModeDispatcher(20).onActivityResult(result);
                break;
        }
    }
}
