/*
 * Function that pushes a stream event into a channel. A kind of 1 handles progress events, and
 * every other kind handles failed states.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import kotlin.Unit;

import ko.ChannelSender;

import kotlin.jvm.functions.Function1;

// Forwards a stream event of the kind's type into the channel.
public final class StreamCallbackInvoker implements Function1 {
   public final ChannelSender channel;
   public final int kind;

   public StreamCallbackInvoker(ChannelSender channel, int kind) {
      this.kind = kind;
      this.channel = channel;
   }

   @Override
   public final Object invoke(Object event) {
      Unit unit = Unit.INSTANCE;
      // The event must be a StreamProgressEvent when kind is 1 and a FailedStreamState otherwise,
      // or the cast throws. Both paths return the unit value.
      if (this.kind == 1) {
         this.channel.trySend((StreamProgressEvent)event);
         return unit;
      } else {
         this.channel.trySend((FailedStreamState)event);
         return unit;
      }
   }
}
