// Stand-in for the Moloco SDK's app-info service (the ad SDK is not rebuilt).
package com.moloco.sdk.internal.services;

public class AppInfoService {
}
