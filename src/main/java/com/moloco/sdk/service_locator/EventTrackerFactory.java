/*
 * Builds EventTracker instances from services spread across several locators. Its own three
 * holders come from ServiceInitializer indices 2 to 4.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.NetworkInfoService;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class EventTrackerFactory {
   public static final Lazy lazyEventContext;
   public static final Lazy lazyEventSink;
   public static final Lazy lazyEventSource;

   static {
      lazyEventSource = LazyKt.lazy(new ServiceInitializer(2));
      lazyEventSink = LazyKt.lazy(new ServiceInitializer(3));
      lazyEventContext = LazyKt.lazy(new ServiceInitializer(4));
   }

   /**
    * Returns a new EventTracker on every call, and the argument order must match the EventTracker
    * constructor. The first call loads EventServiceLocator, PersistenceServiceLocator and
    * PublisherServiceLocator, which runs their static setup.
    */
   public static final com.moloco.sdk.internal.services.events.EventTracker createEventTracker() {
      return new com.moloco.sdk.internal.services.events.EventTracker(EventServiceLocator.getEventStore(), (com.moloco.sdk.internal.services.AppInfoService)PersistenceServiceLocator.lazyService28.getValue(), EventServiceLocator.getUserStore(), (com.moloco.sdk.internal.services.DeviceInfoService)EventServiceLocator.lazyService13.getValue(), (com.moloco.sdk.internal.services.usertracker.UserTrackerService)lazyEventSink.getValue(), (NetworkInfoService)PublisherServiceLocator.lazyService24.getValue(), (com.moloco.sdk.internal.services.proto.ProtoMapper)PublisherServiceLocator.lazyService23.getValue(), (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventContextService)lazyEventContext.getValue());
   }
}
