// Stand-in for BidMachine's IAB VAST ad.
package io.bidmachine.iab.vast.processor;

public class VastAd {
}
