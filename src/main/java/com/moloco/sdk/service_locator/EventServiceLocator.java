/*
 * Holds static holders for event and user storage plus five others, all built with indices 10 to
 * 16 in the static initializer. The getters cast a holder's value to EventStore or UserStore, and
 * EventTrackerFactory calls them.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.EventStore;
import com.moloco.sdk.internal.services.UserStore;

import kotlin.Lazy;

public abstract class EventServiceLocator {
   public static final Lazy lazyEventStore;
   public static final Lazy lazyService12;
   public static final Lazy lazyService13;
   public static final Lazy lazyService14;
   public static final Lazy lazyService15;
   public static final Lazy lazyService16;
   public static final Lazy lazyUserStore;

   static {
      lazyEventStore = com.mbridge.msdk.activity.a.g(10);
      lazyUserStore = com.mbridge.msdk.activity.a.g(11);
      lazyService12 = com.mbridge.msdk.activity.a.g(12);
      lazyService13 = com.mbridge.msdk.activity.a.g(13);
      lazyService14 = com.mbridge.msdk.activity.a.g(14);
      lazyService15 = com.mbridge.msdk.activity.a.g(15);
      lazyService16 = com.mbridge.msdk.activity.a.g(16);
   }

   /**
    * The value of the holder built for index 10 must be an EventStore, or the cast fails.
    */
   public static final EventStore getEventStore() {
      return (EventStore)lazyEventStore.getValue();
   }

   /**
    * The value of the holder built for index 11 must be a UserStore, or the cast fails.
    */
   public static final UserStore getUserStore() {
      return (UserStore)lazyUserStore.getValue();
   }
}
