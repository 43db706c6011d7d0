/*
 * Holds a single static holder, built from ServiceInitializer(1) when the class loads.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedServiceLocator {
   public static final Lazy lazySharedService;

   static {
      lazySharedService = LazyKt.lazy(new ServiceInitializer(1));
   }
}
