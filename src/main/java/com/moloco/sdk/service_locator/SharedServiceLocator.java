/*
 * Holds a single static holder, built from ServiceInitializer(1) when the class loads.
 */
package com.moloco.sdk.service_locator;

import hn.n;

public abstract class SharedServiceLocator {
   public static final n lazySharedService;

   static {
      lazySharedService = sa.b_2.s0(new ServiceInitializer(1));
   }
}
