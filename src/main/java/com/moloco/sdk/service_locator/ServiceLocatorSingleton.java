/*
 * Process-wide singleton. The instance is created eagerly, before the static block builds three
 * holders with indices 17 to 19. sharedInstance is volatile, so a value written on one thread is
 * visible to the others.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkComponent;

import kotlin.Lazy;

public final class ServiceLocatorSingleton {
   public static final ServiceLocatorSingleton instance = new ServiceLocatorSingleton();
   public static final Lazy lazyService17;
   public static final Lazy lazyService18;
   public static final Lazy lazyService19;
   public static volatile SdkComponent sharedInstance;

   static {
      lazyService17 = com.mbridge.msdk.activity.a.g(17);
      lazyService18 = com.mbridge.msdk.activity.a.g(18);
      lazyService19 = com.mbridge.msdk.activity.a.g(19);
   }

}
