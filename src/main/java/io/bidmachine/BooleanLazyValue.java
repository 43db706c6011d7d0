/*
 * Deferred text for a Boolean: type 0 uses describeEnabled and every other type uses describeFlag,
 * run only when get() is called.
 */
package io.bidmachine;

import functions.Supplier;

public final class BooleanLazyValue implements Supplier {

    public final int type;
    public final Boolean argument;

    public BooleanLazyValue(Boolean argument, int type) {
        this.type = type;
        this.argument = argument;
    }

    public Object get() {
        Boolean bool = this.argument;
        Object object;
        switch (this.type) {
            case 0:
                object = BidMachine.describeEnabled(bool);
                break;
            default:
                object = BidMachine.describeFlag(bool);
                break;
        }
        return object;
    }
}
