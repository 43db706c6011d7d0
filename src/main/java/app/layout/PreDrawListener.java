/*
 * Runs two tasks once, just before a view's next draw. The first onPreDraw clears the view
 * reference and removes the listener, then posts postAction to the back and frontAction to the
 * front of the main queue. As a result, frontAction runs first and postAction runs after the
 * messages already waiting.
 */
package app.layout;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import app.task.ActionTask;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final AtomicReference viewRef;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable postAction;

    public final Runnable frontAction;

    public PreDrawListener(View view, ActionTask postTask, ActionTask frontTask) {
        this.viewRef = new AtomicReference(view);
        this.postAction = postTask;
        this.frontAction = frontTask;
    }

    public static void registerForNextDraw(View view, ActionTask postTask, ActionTask frontTask) {
        view.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(view, postTask, frontTask));
    }

    @Override
    public boolean onPreDraw() {
        // Clearing the reference atomically makes later onPreDraw calls do nothing but return
        // true.
        View view = (View)this.viewRef.getAndSet(null);
        if (view != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            this.handler.post(this.postAction);
            this.handler.postAtFrontOfQueue(this.frontAction);
        }

        // Returning true lets the pending draw go ahead.
        return true;
    }
}
