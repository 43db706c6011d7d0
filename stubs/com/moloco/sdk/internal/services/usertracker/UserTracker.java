// Stand-in for the Moloco SDK's user tracker: track sends the user through the tracking service.
package com.moloco.sdk.internal.services.usertracker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class UserTracker {
    public final UserTrackerService service;

    public UserTracker(UserTrackerService service) {
        this.service = service;
    }

    /** A suspending call: it resumes from its UserTrackerContinuation after the service has sent. */
    public Object track(Continuation completion) {
        UserTrackerContinuation c;
        if (completion instanceof UserTrackerContinuation && (((UserTrackerContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (UserTrackerContinuation) completion;
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
        } else {
            c = new UserTrackerContinuation(this, completion);
            c.L$0 = service;
            c.label = 1;
            if (service.send(c) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
