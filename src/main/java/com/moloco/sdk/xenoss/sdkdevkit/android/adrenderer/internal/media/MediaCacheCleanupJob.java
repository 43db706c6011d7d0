/*
 * Suspendable two-argument job that holds a DiskCleaner. create gives a fresh copy bound to the
 * same cleaner for each completion, and invoke starts that copy at once.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.internal.DefaultDiskCleaner;
import com.moloco.sdk.internal.DiskCleaner;

import kotlin.Unit;

public final class MediaCacheCleanupJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final DiskCleaner cleaner;

   public MediaCacheCleanupJob(DiskCleaner cleaner, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.cleaner = cleaner;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new MediaCacheCleanupJob(this.cleaner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Starts a new job bound to the same cleaner and the given completion, passing the unit
      // value as its first result.
      return ((MediaCacheCleanupJob)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      ((DefaultDiskCleaner)this.cleaner).cleanUp();
      return Unit.INSTANCE;
   }
}
