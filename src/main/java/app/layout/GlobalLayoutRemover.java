package app.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

/**
 * Detaches a draw listener, and then itself, on the next layout pass, not from inside that
 * listener's own onDraw call.
 */
public final class GlobalLayoutRemover implements ViewTreeObserver.OnGlobalLayoutListener {

    public final OnceDrawListener drawListener;

    public final View view;

    public GlobalLayoutRemover(OnceDrawListener listener, View view) {
        this.drawListener = listener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        final OnceDrawListener listener = this.drawListener;
        // Throws NullPointerException at once if the listener is null.
        Objects.requireNonNull(listener);
        this.view.getViewTreeObserver().removeOnDrawListener(listener);
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
