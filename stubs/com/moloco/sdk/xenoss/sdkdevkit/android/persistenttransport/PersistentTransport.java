// Stand-in for the Moloco SDK's persistent transport (the ad SDK is not rebuilt).
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

public class PersistentTransport {
}
