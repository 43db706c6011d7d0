package com.cydarex.pay;

/**
 * One item of the "Pay" catalogue. mStatus is the last purchase's result: 1 bought, 2 failed,
 * 100 already owned.
 */
public class TMDMahjongPayData {
    public int mPayId;
    /** The catalogue's Type; mPayType is 1 for a one-time product and 2 for a subscription. */
    public int mType;
    public int mPayType;
    public String mDescription;
    public String mProductId;
    public int mStatus;
}
