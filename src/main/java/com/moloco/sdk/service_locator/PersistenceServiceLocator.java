/*
 * Holds persistence-related static holders. Three are built by the indexed factory and one, the
 * transport, by LazyKt.lazy directly, and the getters cast the holders' values.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PersistenceServiceLocator {
   public static final Lazy lazyPersistenceHelper;
   public static final Lazy lazyService28;
   public static final Lazy lazyService29;
   public static final Lazy lazyTransport;

   static {
      lazyPersistenceHelper = com.mbridge.msdk.activity.a.g(27);
      lazyService28 = com.mbridge.msdk.activity.a.g(28);
      lazyService29 = com.mbridge.msdk.activity.a.g(29);
      // Unlike the other holders here, this one comes from ServiceInitializer(0) through
      // LazyKt.lazy rather than the indexed factory.
      lazyTransport = LazyKt.lazy(new ServiceInitializer(0));
   }

   public static final hm.d_2 getPersistenceHelper() {
      return (hm.d_2)lazyPersistenceHelper.getValue();
   }

   public static final PersistentTransport getPersistentTransport() {
      return (PersistentTransport)lazyTransport.getValue();
   }
}
