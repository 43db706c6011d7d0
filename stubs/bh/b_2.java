/* Stand-in for an ad view's link callback (the SDK is not served); the view needs no word back. */
package bh;

import adview.AdHostView;
import callbacks.ResultCallback;

public final class b_2 implements ResultCallback {
    public final AdHostView view;
    public final int kind;

    public b_2(AdHostView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void execute(Object result) {
    }
}
