/*
 * Runs one action on an owner object, chosen by its code. Code 10 casts the owner to
 * TMDMahjongAdapterBase and starts Play's in-app review over that owner's activity. Any other code
 * does nothing. The review takes two asynchronous steps: requestReviewFlow yields a ReviewInfo,
 * and only when that request succeeds does launchReviewFlow show the review, with its completion
 * handed to a ModeDispatcher(1).
 */
package task;

import android.app.Activity;

import app.dispatch.ModeDispatcher;

import com.cydarex.adapter.TMDMahjongAdapterBase;
import com.cydarex.util.debug.TMDMahjongDebug;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * The app's runnable of several actions on a module. Action 10 runs Play's in-app review flow
 * over the module's activity and reports its completion.
 */
public final class ActionRunnable implements Runnable {
    private final Object owner;
    private final int action;

    public ActionRunnable(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 10:
                review(((TMDMahjongAdapterBase) owner).getActivity());
                break;
        }
    }

    private static void review(Activity activity) {
        if (activity == null) {
            // The review is requested and launched over this activity, so without one nothing is
            // asked for.
            return;
        }
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()) {
                manager.launchReviewFlow(activity, request.getResult())
                        .addOnCompleteListener((OnCompleteListener) new ModeDispatcher(1));
            } else {
                // A failed request is only logged: nothing is launched and no completion reaches
                // the dispatcher.
                TMDMahjongDebug.LogD("tmd_google_play_core", "Review flow refused");
            }
        });
    }
}
