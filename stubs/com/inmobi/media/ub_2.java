// Stand-in for the ad SDK's in-app purchase tracker: keeps the purchases of each successful update.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ub_2 {
    public static final List<Purchase> tracked = new CopyOnWriteArrayList<>();

    private ub_2() {
    }

    public static void a(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == 0 && purchases != null) {
            tracked.addAll(purchases);
        }
    }

    /** The same for the purchases that reach the app's own listener. */
    public static void b(BillingResult result, List<Purchase> purchases) {
        a(result, purchases);
    }
}
