// Stand-in for the Moloco SDK's event tracker: it holds the services it sends events through.
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.internal.services.AppInfoService;
import com.moloco.sdk.internal.services.DeviceInfoService;
import com.moloco.sdk.internal.services.EventStore;
import com.moloco.sdk.internal.services.NetworkInfoService;
import com.moloco.sdk.internal.services.UserStore;
import com.moloco.sdk.internal.services.proto.ProtoMapper;
import com.moloco.sdk.internal.services.usertracker.UserTrackerService;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventContextService;

/**
 * Only stores the eight services it is given, each in a field of its own, and has no method that
 * tracks or sends an event.
 */
public final class EventTracker {
    public final EventStore eventStore;
    public final AppInfoService appInfoService;
    public final UserStore userStore;
    public final DeviceInfoService deviceInfoService;
    public final UserTrackerService userTrackerService;
    public final NetworkInfoService networkInfoService;
    public final ProtoMapper protoMapper;
    public final EventContextService eventContextService;

    public EventTracker(EventStore eventStore, AppInfoService appInfoService, UserStore userStore,
            DeviceInfoService deviceInfoService, UserTrackerService userTrackerService,
            NetworkInfoService networkInfoService, ProtoMapper protoMapper, EventContextService eventContextService) {
        this.eventStore = eventStore;
        this.appInfoService = appInfoService;
        this.userStore = userStore;
        this.deviceInfoService = deviceInfoService;
        this.userTrackerService = userTrackerService;
        this.networkInfoService = networkInfoService;
        this.protoMapper = protoMapper;
        this.eventContextService = eventContextService;
    }
}
