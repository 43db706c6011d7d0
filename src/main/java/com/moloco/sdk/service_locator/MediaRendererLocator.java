/*
 * Holds two static holders that are built when the class loads. getMediaProcessor casts the first
 * holder's value to MediaConfig, so that holder must yield one.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import kotlin.Lazy;

public abstract class MediaRendererLocator {
   public static final Lazy lazyMediaProcessor;
   public static final Lazy lazyService21;

   static {
      lazyMediaProcessor = com.mbridge.msdk.activity.a.g(20);
      lazyService21 = com.mbridge.msdk.activity.a.g(21);
   }

   public static final MediaConfig getMediaProcessor() {
      return (MediaConfig)lazyMediaProcessor.getValue();
   }
}
