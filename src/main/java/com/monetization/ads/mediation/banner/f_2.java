package com.monetization.ads.mediation.banner;

import billing.GooglePayManager;
import billing.PayOrder;

/**
 * The app's runnable of several kinds, filed under this package. Kind 2 launches the purchase
 * flow of a product for a server order.
 */
public final class f_2 implements Runnable {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public f_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((GooglePayManager) first).launchBillingFlow((String) second, ((PayOrder) third).serviceOrder);
                break;
        }
    }
}
