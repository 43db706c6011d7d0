package l4;

import billing.BillingCallbacks;
import billing.GooglePayManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.cydarex.util.debug.TMDMahjongDebug;

import java.util.List;

/**
 * The app's listener of several kinds, filed under this package. Kind 26 takes the pay manager's
 * owned purchases of a product type and delivers each again, so owned subscriptions are restored.
 */
public final class a implements PurchasesResponseListener {
    private final int kind;
    private final GooglePayManager manager;
    private final String productType;

    public a(int kind, GooglePayManager manager, String productType) {
        this.kind = kind;
        this.manager = manager;
        this.productType = productType;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (kind != 26) {
            return;
        }
        TMDMahjongDebug.LogD("tmd_google_pay", "Owned ", productType, ": ", String.valueOf(purchases.size()),
                ", responseCode=", TMDMahjongDebug.LogStr(result.getResponseCode()));
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : purchases) {
                new BillingCallbacks(manager).deliver(purchase);
            }
        }
    }
}
