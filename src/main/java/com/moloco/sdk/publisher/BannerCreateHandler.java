/*
 * Adapts a banner-create callback into a two-argument function. It forwards the banner and the
 * error, along with the stored container, to one of three sample callbacks.
 */
package com.moloco.sdk.publisher;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function2;

// Routes a banner-create callback to the sample selected by kind.
public final class BannerCreateHandler implements Function2<Object, Object, Object> {
   public final FrameLayout container;
   public final int kind;

   public BannerCreateHandler(FrameLayout container, int kind) {
      this.kind = kind;
      this.container = container;
   }

   @Override
   public final Object invoke(Object banner, Object error) {
      // A kind of 0 picks the standard banner callback, 1 the tablet banner callback, and any
      // other value the MREC callback. The banner and error arguments must have the cast types.
      return this.kind != 0 ? (this.kind != 1 ? MolocoSamplesKt.mrecSampleCallback(this.container, (Banner)banner, (MolocoAdError.AdCreateError)error) : MolocoSamplesKt.bannerTabletSampleCallback(this.container, (Banner)banner, (MolocoAdError.AdCreateError)error)) : MolocoSamplesKt.bannerSampleCallback(this.container, (Banner)banner, (MolocoAdError.AdCreateError)error);
   }
}
