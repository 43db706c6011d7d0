/*
 * Continuation for MediaDownloader.download. L$0 to L$2 carry a MediaDownloader, a File and a
 * qm.c_2 across a suspension. invokeSuspend saves the outcome, marks the call as resumed and calls
 * download again with itself, passing null for the other two arguments.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

public final class MediaDownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public MediaDownloader L$0;
   public File L$1;
   public qm.c_2 L$2;
   public int label;
   public Object result;
   public final MediaDownloader this$0;

   public MediaDownloadContinuation(MediaDownloader downloader, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = downloader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended state machine.
      this.label |= Integer.MIN_VALUE;
      return MediaDownloader.download(this.this$0, null, null, this);
   }
}
