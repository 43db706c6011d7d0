// Stand-in for the Moloco SDK's event-to-proto mapper (the ad SDK is not rebuilt).
package com.moloco.sdk.internal.services.proto;

public class ProtoMapper {
}
