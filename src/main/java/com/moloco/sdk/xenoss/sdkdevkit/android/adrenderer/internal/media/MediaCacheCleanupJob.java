/*
 * Suspendable two-argument job that holds a DiskCleaner. create gives a fresh copy bound to the
 * same cleaner for each completion, and invoke starts that copy at once.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.internal.DefaultDiskCleaner;
import com.moloco.sdk.internal.DiskCleaner;

import hn.y_2;

public final class MediaCacheCleanupJob extends nn.i_2 implements un.p_2 {
   public final DiskCleaner cleaner;

   public MediaCacheCleanupJob(DiskCleaner cleaner, ln.d_2 completion) {
      super(2, completion);
      this.cleaner = cleaner;
   }

   @Override
   public final ln.d_2 create(Object value, ln.d_2 completion) {
      return new MediaCacheCleanupJob(this.cleaner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Starts a new job bound to the same cleaner and the given completion, passing the unit
      // value as its first result.
      return ((MediaCacheCleanupJob)this.create((lo.m_2)scope, (ln.d_2)completion)).invokeSuspend(y_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      mn.a suspended = mn.a.COROUTINE_SUSPENDED;
      sa.b_2.Q0(result);
      ((DefaultDiskCleaner)this.cleaner).getClass();
      return y_2.a;
   }
}
