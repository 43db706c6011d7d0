package billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.cydarex.pay.TMDMahjongPayData;
import com.cydarex.util.debug.TMDMahjongDebug;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Play Billing's answers to the pay manager: the connection, the catalogue's product details,
 * the purchases and the acknowledgements.
 */
public final class BillingCallbacks implements BillingClientStateListener, PurchasesUpdatedListener,
        AcknowledgePurchaseResponseListener, ProductDetailsResponseListener {
    private static final String LOG_TAG = "tmd_google_pay";
    /** Delay of a reconnect, times the attempt, and of the message that ends a purchase. */
    public static final long DELAY_MS = 1000L;

    private final GooglePayManager manager;

    public BillingCallbacks(GooglePayManager manager) {
        this.manager = manager;
    }

    /** Once connected, asks for the details of every catalogue product, one query per type. */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        manager.connecting = false;
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            TMDMahjongDebug.LogD(LOG_TAG, "Setup failed: ", result.getDebugMessage());
            return;
        }
        manager.attemptCount = 0;
        queryProductDetails(BillingClient.ProductType.INAPP, 1);
        queryProductDetails(BillingClient.ProductType.SUBS, 2);
    }

    private void queryProductDetails(String productType, int payType) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (Map.Entry<String, List<TMDMahjongPayData>> entry : manager.productPayMap.entrySet()) {
            if (entry.getValue().get(0).mPayType == payType) {
                products.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(entry.getKey()).setProductType(productType).build());
            }
        }
        if (!products.isEmpty()) {
            manager.billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(products).build(), this);
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            TMDMahjongDebug.LogD(LOG_TAG, "Product details failed: ", result.getDebugMessage());
            return;
        }
        for (ProductDetails productDetails : details) {
            manager.productDetailsMap.put(productDetails.getProductId(), productDetails);
        }
    }

    /** Reconnects through message 6602, later with each attempt, up to maxAttempts. */
    @Override
    public void onBillingServiceDisconnected() {
        manager.connecting = false;
        if (manager.attemptCount < manager.maxAttempts) {
            manager.attemptCount++;
            manager.sendMessage(6602, DELAY_MS * manager.attemptCount);
        }
    }

    /** A flow ended: its purchases are delivered, or it failed; then 6603 restores the flag. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        manager.purchasing = false;
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                deliver(purchase);
            }
        } else {
            manager.onPurchaseFailed(result);
        }
        manager.sendMessage(6603, DELAY_MS);
    }

    /**
     * A bought purchase is acknowledged when it is not yet, and the listener hears each of its
     * products with status 1. A pending one waits for its next update.
     */
    public void deliver(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            TMDMahjongDebug.LogD(LOG_TAG, "Purchase pending: ", purchase.getPurchaseToken());
            return;
        }
        if (!purchase.isAcknowledged()) {
            manager.acknowledgePurchase(purchase.getPurchaseToken());
        }
        for (String productId : purchase.getProducts()) {
            TMDMahjongPayData pd = manager.findPayData(productId);
            if (pd == null) {
                TMDMahjongDebug.LogE(LOG_TAG, "No pay data for " + productId);
                continue;
            }
            pd.mStatus = 1;
            if (manager.listener != null) {
                manager.listener.notifyResult(pd);
            }
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        TMDMahjongDebug.LogD(LOG_TAG, "Acknowledge: ", TMDMahjongDebug.LogStr(result.getResponseCode()), " ", result.getDebugMessage());
    }
}
