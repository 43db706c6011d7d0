/*
 * Continuation for UserTracker.track. Its public fields keep the saved values and the current step
 * while the call is suspended. On resume, invokeSuspend records the outcome and calls track again,
 * passing itself.
 */
package com.moloco.sdk.internal.services.usertracker;

public final class UserTrackerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public int label;
   public Object result;
   public final UserTracker this$0;

   public UserTrackerContinuation(UserTracker tracker, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = tracker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended state machine.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.track(this);
   }
}
