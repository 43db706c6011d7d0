/*
 * Carries one BidMachineAd, fixed at construction and exposed as a public final field. The wrapper
 * adds no logic of its own beyond giving the ad the AdResultHolder type.
 */
package io.bidmachine;

/**
 * A wrapper class for {@link BidMachineAd} that implements {@link AdResultHolder}.
 * <p>
 * This wrapper allows {@link BidMachineAd} to be used where {@link AdResultHolder} is expected.
 */
public final class BidMachineAdWrapper implements AdResultHolder {

    public final BidMachineAd bidMachineAd;

    /**
     * Constructs a new instance of {@link BidMachineAdWrapper} with the specified {@link BidMachineAd}.
     *
     * @param bidMachineAd The {@link BidMachineAd} instance to be wrapped.
     */
    public BidMachineAdWrapper(BidMachineAd bidMachineAd) {
        this.bidMachineAd = bidMachineAd;
    }

}
