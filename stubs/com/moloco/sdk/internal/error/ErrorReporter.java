// Stand-in for the Moloco SDK's error reporter (the ad SDK is not rebuilt).
package com.moloco.sdk.internal.error;

public class ErrorReporter {
}
