/*
 * Holds static holders for publisher-side services, built with indices 22 to 26 when the class
 * loads. Other locators read lazyService23 and lazyService24 directly, and EventTrackerFactory is
 * one of them.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.publisher.PublisherDefaults;
import com.moloco.sdk.internal.services.PublisherService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.PlayerConfig;

import kotlin.Lazy;

public abstract class PublisherServiceLocator {
   public static final Lazy lazyPublisherService;
   public static final Lazy lazyService23;
   public static final Lazy lazyService24;
   public static final Lazy lazyService25;
   public static final Lazy lazyService26;

   static {
      lazyPublisherService = com.mbridge.msdk.activity.a.g(22);
      lazyService23 = com.mbridge.msdk.activity.a.g(23);
      lazyService24 = com.mbridge.msdk.activity.a.g(24);
      lazyService25 = com.mbridge.msdk.activity.a.g(25);
      lazyService26 = com.mbridge.msdk.activity.a.g(26);
   }

   /**
    * Not backed by a holder. Each call builds a new PlayerConfig from
    * PublisherDefaults.create(null), so every caller gets a distinct instance.
    */
   public static final PlayerConfig createPlayerConfig() {
      return new PlayerConfig(PublisherDefaults.create(null));
   }

   public static final PublisherService getPublisherService() {
      return (PublisherService)lazyPublisherService.getValue();
   }
}
