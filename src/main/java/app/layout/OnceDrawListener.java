/*
 * Runs a task once on the main thread after a view's next draw. registerForNextDraw adds the
 * listener. The first onDraw clears the view reference, schedules a GlobalLayoutRemover to detach
 * the listener on the next layout pass, and posts the task to the front of the main queue.
 */
package app.layout;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import app.task.ActionTask;

public final class OnceDrawListener implements ViewTreeObserver.OnDrawListener {

    public final AtomicReference viewRef;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable action;

    public OnceDrawListener(View view, ActionTask task) {
        this.viewRef = new AtomicReference(view);
        this.action = task;
    }

    /**
     * Registers a listener that runs the task once after the view's next draw.
     */
    public static void registerForNextDraw(View view, ActionTask task) {
        view.getViewTreeObserver().addOnDrawListener(new OnceDrawListener(view, task));
    }

    @Override
    public final void onDraw() {
        // getAndSet(null) lets only the first onDraw proceed, even if more draws happen before the
        // listener is detached.
        View view = (View)this.viewRef.getAndSet(null);
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener((new GlobalLayoutRemover(this, view)));
            // Posting at the front makes the task run ahead of messages already queued on the main
            // looper.
            this.handler.postAtFrontOfQueue(this.action);
        }

    }
}
