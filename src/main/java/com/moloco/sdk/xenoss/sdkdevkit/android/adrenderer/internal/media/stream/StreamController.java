/*
 * Holds the current stream state and three optional listeners. updateState replaces the state
 * first and then notifies onError, if it is set.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StreamController implements StreamSource {
   public final kotlinx.coroutines.flow.Flow scope;
   public Function2<Object, Object, Object> onStateChange;
   public Function1<Object, Object> onProgress;
   public Function1<Object, Object> onError;
   public StreamState state;

   public StreamController(InitialStreamState initialState) {
      // The state is assigned before this is handed to StreamFlowProducer, so it is already set at
      // that point.
      this.state = initialState;
      this.scope = kotlinx.coroutines.flow.FlowKt.callbackFlow(new StreamFlowProducer(this, null));
   }

   public final void updateState(FailedStreamState newState) {
      // The state changes before the listener runs, and it still changes when onError is null.
      this.state = newState;
      Function1<Object, Object> listener = this.onError;
      if (listener != null) {
         listener.invoke(newState);
      }

   }

   public final void updateProgress(StreamProgressEvent progress) {
      StreamState previous = this.state;
      this.state = progress;
      if (this.onStateChange != null) {
         this.onStateChange.invoke(previous, progress);
      }
      if (this.onProgress != null) {
         this.onProgress.invoke(progress);
      }
   }
}
