// Stand-in for the Moloco SDK's event-context service (the ad SDK is not rebuilt).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public class EventContextService {
}
