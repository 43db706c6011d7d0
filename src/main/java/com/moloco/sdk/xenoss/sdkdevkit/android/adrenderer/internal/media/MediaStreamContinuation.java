/*
 * Continuation for MediaDownloader.stream. L$0 to L$2 carry a MediaDownloader, a File and an
 * io.ktor.utils.io.m_2 across a suspension. On resume it calls stream again with itself, passing
 * null for the other arguments, and any IOException reaches the caller.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;
import java.io.IOException;

public final class MediaStreamContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public MediaDownloader L$0;
   public File L$1;
   public io.ktor.utils.io.m_2 L$2;
   public int label;
   public Object result;
   public final MediaDownloader this$0;

   public MediaStreamContinuation(MediaDownloader downloader, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = downloader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended state machine.
      this.label |= Integer.MIN_VALUE;
      return MediaDownloader.stream(this.this$0, null, null, this);
   }
}
