// Stand-in for the Moloco SDK's shared component (the ad SDK is not rebuilt).
package com.moloco.sdk.internal;

public class SdkComponent {
}
