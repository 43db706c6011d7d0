/* Stand-in for Moloco's ad-show listener (Moloco is not served). */
package com.moloco.sdk.internal.publisher;

public interface p1_2 {
    /** Gets the bid of a shown ad, or the error that stopped it. */
    void a(Object event);
}
