/*
 * Loads the "Pay" config into pay records indexed by pay id and by store product id, then drives a
 * Google Play BillingClient through connection, purchase launch, acknowledgement and purchase
 * queries. initActivity must run first, because it fills both maps and opens the connection.
 * purchase() then looks up the record, saves the pay id and posts launchBillingFlow to the UI
 * thread. Failures are logged as an "iap_purchase_fail" event and reported to the listener with a
 * status on the record. Launching a flow turns off ad resumption on the activity host, and a 6603
 * message turns it back on.
 */
package billing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;

import com.alibaba.fastjson2.ServiceLocator;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryPurchasesParams;
import com.cydarex.pay.TMDMahjongPayData;
import com.cydarex.util.debug.TMDMahjongDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import app.tracking.ParamEventListener;

import app.device.ActivityStack;
import app.device.DeviceUtil;
import app.device.StringUtil;

import callback.PayListener;

import events.EventParams;

import app.state.CommonHelpers;

import org.json.JSONObject;

public final class GooglePayManager extends PayManagerBase {
    private static final String LOG_TAG = "tmd_google_pay";

    public static GooglePayManager instance = null;

    public final boolean enabled = true;

    // 内购列表
    public final HashMap<String, List<TMDMahjongPayData>> productPayMap = new HashMap<>();
    /**
     * Keyed by product id; launchBillingFlow fails the purchase when this map has no entry for the
     * requested product.
     */
    public final HashMap<String, ProductDetails> productDetailsMap = new HashMap<>();
    public String currentProductId = "";
    /**
     * Zero means no purchase has been started in this instance; findPayData then falls back to the
     * id saved under "NF_pay_id".
     */
    public int currentPayId = 0;
    public String currentAccountId = null;

    // 支付服务：
    public BillingClient billingClient;
    public PayListener listener;

    public com.alibaba.fastjson2.JSONObject payConfig = null;
    public boolean purchasing = false;

    public int attemptCount = 0;
    public final int maxAttempts = 6;
    /**
     * Keeps ensureConnected from starting a second connection while one is in progress;
     * initActivity resets it to false.
     */
    public boolean connecting;

    public List pendingPurchases;

    public GooglePayManager() {
        logVersionName(LOG_TAG, "com.cydarex.pay.BuildConfig");
    }

    @Override
    public final void myHandleMessage(Message msg) {
        Bundle data = msg.getData();
        // A message without a data bundle is ignored entirely, whatever its what code.
        if (data == null) {
            return;
        }
        // 6603 re-allows the ad resumption that launchBillingFlow disabled, and 6602 retries the
        // billing connection.
        if (msg.what == 6603) {
            TMDMahjongDebug.LogD(LOG_TAG, "After receiving the delay setting, you can play and switch to background interstitial screen.");
            ServiceLocator.activityHost().resumeAdAllowed = true;
        } else if (msg.what == 6602) {
            createConnection();
        }
        // 让data重回池，照顾多线程
        data.clear();
        // The cleared bundle goes back to the shared ActivityStack pool for reuse. Holding the
        // lock keeps the size check and the push together across threads, and this method adds a
        // bundle only while the pool holds fewer than 5.
        Stack pool = ActivityStack.stack;
        synchronized (pool) {
            if (pool.size() < 5) {
                pool.push(data);
            }
        }
    }

    @Override
    public final void initActivity() {
        // When no config is available, payConfig keeps its previous value, so the maps are rebuilt
        // from it or left empty if it was never set.
        if (ServiceLocator.configStore().getConfig() != null)
            payConfig = ServiceLocator.configStore().getConfig().getJSONObject("Pay");
        else
            TMDMahjongDebug.LogE(LOG_TAG, "pay config is null");
        if (payDataMap == null) {
            payDataMap = new HashMap<>();
        }
        // Both maps are cleared so that a repeated initActivity rebuilds them instead of merging
        // with old entries.
        payDataMap.clear();
        productPayMap.clear();
        // 处理配置文件
        if (payConfig != null) {
            final Set<String> payIds = payConfig.keySet();
            // Each key must be a numeric pay id string; Integer.parseInt throws on any other key,
            // which aborts the rest of the setup, including the connection.
            for (String payId : payIds) {
                final com.alibaba.fastjson2.JSONObject payJson = payConfig.getJSONObject(payId);

                if (TMDMahjongDebug.IsDebug()) {
                    String json = payJson.toJSONString();
                    TMDMahjongDebug.LogD(LOG_TAG, "SKU configuration：", json);
                }
                // pay data
                TMDMahjongPayData pd = new TMDMahjongPayData();
                pd.mPayId = Integer.parseInt(payId);
                pd.mType = payJson.getIntValue("Type");
                pd.mDescription = payJson.getString("Description");
                // Types 1 and 3 map to pay type 1 and every other type maps to 2; for example,
                // Type 2 gives pay type 2.
                if (pd.mType == 1 || pd.mType == 3)
                    pd.mPayType = 1;
                else
                    pd.mPayType = 2;
                // Value holds the store product id. Several pay ids may share it, which is why
                // productPayMap collects lists.
                pd.mProductId = payJson.getString("Value");
                payDataMap.put(pd.mPayId, pd);

                // 查询
                if (productPayMap.containsKey(pd.mProductId)) {
                    List<TMDMahjongPayData> datas = productPayMap.get(pd.mProductId);
                    if (datas != null)
                        datas.add(pd);
                } else {
                    List<TMDMahjongPayData> datas = new ArrayList<>();
                    datas.add(pd);
                    productPayMap.put(pd.mProductId, datas);
                }
            }
        } else {
            TMDMahjongDebug.LogE(LOG_TAG, "Pay config Parse error!");
        }
        // Cleared before connecting so that a flag left set earlier cannot stop ensureConnected
        // from starting a connection.
        connecting = false;
        // 创建支付
        createConnection();
    }

    public final void createConnection() {
        TMDMahjongDebug.LogD(LOG_TAG, "Create connection");
        // The client is built once and reused. Without an activity none is built, and
        // ensureConnected then catches the resulting NullPointerException and only logs it.
        if (billingClient == null && getActivity() != null) {
            // Google支付类
            billingClient = BillingClient.newBuilder(getActivity())
                    .setListener(new BillingCallbacks(this))
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        }
        ensureConnected();
    }

    /**
     * The result argument is only a tag written to the log, for example 2 from onPurchaseFailed. A
     * null BillingResult is logged as response code 0 but reported in the event with value -1000.
     */
    public final void logPurchaseFailure(int result, BillingResult br) {
        if (br != null) {
            int code = br.getResponseCode();
            TMDMahjongDebug.LogD(LOG_TAG, "Pay operation failed: tag=", TMDMahjongDebug.LogStr(result)
                    , ",responseCode=", TMDMahjongDebug.LogStr(code), "msg:", br.getDebugMessage());
        } else {
            TMDMahjongDebug.LogD(LOG_TAG, "Pay operation failed: tag=", TMDMahjongDebug.LogStr(result)
                    , ",responseCode=", TMDMahjongDebug.LogStr(0), "msg:null");
        }
        // The event goes to the adapter registered as "tmd_cyrelio"; if none is registered, the
        // failure is only logged.
        ParamEventListener event = (ParamEventListener) ServiceLocator.adapterRegistry().getAdapter("tmd_cyrelio");
        if (event != null) {
            try {
                JSONObject params = new JSONObject();
                params.put(EventParams.PRODUCT_ID, currentProductId);
                if (currentAccountId != null)
                    params.put(EventParams.ACCOUNT_ID, currentAccountId);
                if (br != null)
                    params.put("value", br.getResponseCode());
                else
                    params.put("value", -1000);
                event.onEventWithParams("iap_purchase_fail", params);
            } catch (Exception e) {
                TMDMahjongDebug.LogE(LOG_TAG, e);
            }
        }
    }

    /**
     * Finds the record through currentPayId, so it reports against whichever pay id the most
     * recent purchase() call stored.
     */
    public final void onPurchaseFailed(BillingResult br) {
        logPurchaseFailure(2, br);
        int payId = currentPayId;
        TMDMahjongPayData pd = null;
        if (payDataMap.containsKey(payId))
            pd = payDataMap.get(payId);
        // Cleared only after the failure event above has been sent with them, which ends the
        // current attempt.
        currentProductId = "";
        currentAccountId = null;
        // An already-owned item gets status 100, which lets the listener tell it apart from the
        // generic failure status 2. A null result, as passed by launchBillingFlow's own checks,
        // always yields 2.
        if (br != null && br.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            pd.mStatus = 100;
        } else {
            pd.mStatus = 2;
        }
        if (listener != null)
            listener.notifyResult(pd);
    }

    @Override
    public final void onDestroy() {
        // The connection is ended and the reference dropped only when the client is ready;
        // otherwise the client is kept.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
        super.onDestroy();
    }

    @Override
    public final void purchase(int payId) {
        currentPayId = payId;
        TMDMahjongPayData pd = null;
        if (payDataMap.containsKey(payId))
            pd = payDataMap.get(payId);
        String productId = "";
        if (pd != null) {
            productId = pd.mProductId;
        }
        // The pay id is saved under "NF_pay_id" so that findPayData can still match it once
        // currentPayId is 0 again, for example in a new instance. The flow itself is launched on
        // the UI thread.
        if (!StringUtil.isNullOrEmpty(productId)) {
            DeviceUtil.saveInt(currentPayId, "NF_pay_id");
            final String finalProductId = productId;
            ServiceLocator.uiThreadPoster().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    launchBillingFlow(finalProductId, null);
                }
            });
        } else {
            // An unknown pay id, or a record without a product id, is only logged, and the
            // listener is not notified.
            TMDMahjongDebug.LogE(LOG_TAG, CommonHelpers.concat(productId, "productId is null, payId:").append(currentPayId).toString());
        }
    }

    // 支付的交易：
    public final void launchBillingFlow(String productId, String accountId) {
        if (billingClient == null) {
            TMDMahjongDebug.LogD(LOG_TAG, "Error occurred: Not initialized properly.");
            return;
        }
        // A client that is not yet connected fails the purchase at once instead of waiting for the
        // connection.
        if (billingClient.isReady()) {
            TMDMahjongDebug.LogD(LOG_TAG, "You cannot play interstitial ads after switching to the background.");
            // Ad resumption is switched off while the store UI is up, and a 6603 message in
            // myHandleMessage switches it back on.
            purchasing = true;
            ServiceLocator.activityHost().resumeAdAllowed = false;
            currentProductId = productId;
            currentAccountId = accountId;
            ProductDetails productDetails = productDetailsMap.get(productId);
            // The product's details must already be cached in productDetailsMap; a miss is treated
            // as a failed purchase.
            if (productDetails != null) {
                List<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
                // Subscriptions need an offer token, so the first listed offer is used; one-time
                // products are sent without one.
                if (BillingClient.ProductType.SUBS.equals(productDetails.getProductType()) && productDetails.getSubscriptionOfferDetails() != null) {
                    list.add(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .build()
                    );
                } else {
                    list.add(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build()
                    );
                }
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(list)
                        .setObfuscatedAccountId(accountId != null ? accountId : "")
                        .setObfuscatedProfileId(accountId != null ? accountId : "")
                        .build();

                billingClient.launchBillingFlow(getActivity(), billingFlowParams);
            } else {
                onPurchaseFailed(null);
            }
        } else {
            onPurchaseFailed(null);
        }
    }

    /**
     * Does nothing when no client exists; the outcome goes to a new BillingCallbacks bound to this
     * manager.
     */
    public final void acknowledgePurchase(String purchaseToken) {
        if (billingClient == null) {
            return;
        }
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new BillingCallbacks(this));
    }

    public final void queryPurchases(String currentProductType) {
        if (this.billingClient == null)
            return;
        // When the client is not ready, the query is not issued and this method does not retry it;
        // only a connection attempt is started.
        if (this.billingClient.isReady()) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(currentProductType).build();
            this.billingClient.queryPurchasesAsync(params, new l4.a(26, this, currentProductType));
        } else {
            ensureConnected();
        }
    }

    public final TMDMahjongPayData findPayData(String productId) {
        List<TMDMahjongPayData> data1S = null;
        // Returns the only record when the product maps to one pay id. With several, it returns
        // the one whose pay id equals currentPayId. For example, product "gems" shared by pay ids
        // 3 and 7, with currentPayId 0 and 7 saved, yields pay id 7's record. Returns null when
        // the product is unknown or nothing matches.
        if (productPayMap.containsKey(productId)) {
            data1S = productPayMap.get(productId);
        }
        if (data1S != null) {
            if (data1S.size() == 1)
                return data1S.get(0);
            for (int i = 0; i < data1S.size(); i++) {
                TMDMahjongPayData data = data1S.get(i);
                int mPayId = data.mPayId;
                // Loaded lazily inside the loop. If nothing was saved, it stays 0 and preferences
                // are read again for each remaining element.
                if (currentPayId == 0) {
                    SharedPreferences preferences = DeviceUtil.getPreferences();
                    currentPayId = preferences != null ? preferences.getInt("NF_pay_id", 0) : 0;
                }
                if (mPayId == currentPayId) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * The connecting flag limits this to one connection attempt at a time, and a null client
     * throws inside the try and is only logged.
     */
    public final void ensureConnected() {
        try {
            // 检查支付连接
            if (!billingClient.isReady() && !connecting) {
                TMDMahjongDebug.LogD(LOG_TAG, "BillingClient: Start connection...");
                connecting = true;
                billingClient.startConnection(new BillingCallbacks(this));
            }
        } catch (Exception e) {
            TMDMahjongDebug.LogE(LOG_TAG, e);
        }
    }
}
