/* Stand-in for BidMachine's ad-view events listener (BidMachine is not served). */
package io.bidmachine;

public interface u1_2 {
    /** The view closed. */
    void a();

    /** A shown view closed. */
    void b();

    /** The view loaded. */
    void c();
}
