package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkComponent;
import com.moloco.sdk.internal.services.usertracker.UserTrackerService;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventContextService;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import kotlin.jvm.functions.Function0;

/**
 * Makes the service of a locator holder built by LazyKt.lazy, chosen by index. Index 1 is the
 * shared SDK component, which also becomes ServiceLocatorSingleton.sharedInstance.
 */
public final class ServiceInitializer implements Function0<Object> {
    public final int index;

    public ServiceInitializer(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0: return new PersistentTransport();
            case 1: return ServiceLocatorSingleton.sharedInstance = new SdkComponent();
            case 3: return new UserTrackerService();
            case 4: return new EventContextService();
            default: throw new IllegalArgumentException("No service at index " + index);
        }
    }
}
