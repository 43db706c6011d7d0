/*
 * Holds process-wide static holders for core services. Each holder is built once, when the class
 * loads, by com.mbridge.msdk.activity.a.g with a fixed index. The two getters take a holder's
 * value and cast it to its service type.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorReporter;
import com.moloco.sdk.internal.services.SessionService;

import kotlin.Lazy;

public abstract class CoreServiceLocator {
   public static final Lazy lazyErrorReporter;
   public static final Lazy lazyService3;
   public static final Lazy lazyService4;
   public static final Lazy lazyService7;
   public static final Lazy lazySessionService;

   static {
      lazyService3 = com.mbridge.msdk.activity.a.g(3);
      lazyService4 = com.mbridge.msdk.activity.a.g(4);
      lazySessionService = com.mbridge.msdk.activity.a.g(5);
      lazyErrorReporter = com.mbridge.msdk.activity.a.g(6);
      lazyService7 = com.mbridge.msdk.activity.a.g(7);
   }

   /**
    * Throws ClassCastException if the value of the holder built for index 6 is not an
    * ErrorReporter.
    */
   public static final ErrorReporter getErrorReporter() {
      return (ErrorReporter)lazyErrorReporter.getValue();
   }

   public static final SessionService getSessionService() {
      return (SessionService)lazySessionService.getValue();
   }
}
