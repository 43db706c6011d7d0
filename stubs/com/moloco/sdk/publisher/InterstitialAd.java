// Stand-in for the Moloco SDK's interstitial ad.
package com.moloco.sdk.publisher;

public class InterstitialAd {
}
