// Stand-in for the Moloco SDK's event store (the ad SDK is not rebuilt).
package com.moloco.sdk.internal.services;

public class EventStore {
}
