/*
 * Robolectric tests that drive the Google Play billing manager through a started activity and
 * check what it keeps and reports. The manager's state under test is the pay catalogue keyed by
 * pay id, the product details fetched after connecting, the saved pay id, tracked events and the
 * messages sent to the Unity side. Each test clears preferences, messages and events, starts the
 * activity, then drains the main looper so queued billing work finishes before it asserts. A store
 * subclass that reports every flow as bought shows the paid path, and other tests cover failed
 * flows, unknown ids, pay-data lookup and reconnection limits.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.device.ActivityStack;
import app.device.DeviceUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.ServiceLocator;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.cydarex.happy.base.BaseAppActivity;
import com.cydarex.pay.TMDMahjongPayData;
import com.monetization.ads.mediation.banner.BridgeUiTask;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tracking.Tracker;

@RunWith(RobolectricTestRunner.class)
public class GooglePayManagerTest {
    private GooglePayManager pay;
    /**
     * The tracker is reached through getInstance, so this list is not owned by the test; setUp
     * clears it so each test sees only its own events.
     */
    private final List<String> events = Tracker.Companion.getInstance().getEvents();

    /** A store, in test code alone, that sells each flow's product and owns one subscription. */
    static final class PaidClient extends BillingClient {
        /**
         * Tokens handed to acknowledgePurchase, in call order, so a test can tell whether a
         * purchase was acknowledged once or again.
         */
        final List<String> acknowledged = new ArrayList<>();
        /**
         * launchBillingFlow reads the manager's current product id from here, so the reported
         * purchase always matches whatever flow was started.
         */
        final GooglePayManager pay;

        PaidClient(GooglePayManager pay) {
            // launchBillingFlow reports through the inherited listener, so callbacks bound to the
            // same manager make that report land in the manager under test.
            super(new BillingCallbacks(pay));
            this.pay = pay;
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // One purchase of the current product, token "token-1", PURCHASED with the last flag
            // false; the subscription from queryPurchasesAsync passes true, and after that query
            // only token-1 has been acknowledged.
            List<Purchase> bought = List.of(new Purchase(List.of(pay.currentProductId), "token-1", Purchase.PurchaseState.PURCHASED, false));
            // The purchase is reported before the flow call returns, so the manager handles it
            // inside purchase() with no looper turn needed.
            listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought);
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
            acknowledged.add(params.getPurchaseToken());
            // Replies OK at once, so the acknowledgement step finishes synchronously.
            ackListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
            // Every query, whatever its params, answers with one owned vip_weekly subscription
            // under token "token-2".
            purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""),
                    List.of(new Purchase(List.of("vip_weekly"), "token-2", Purchase.PurchaseState.PURCHASED, true)));
        }
    }

    @Before
    public void setUp() {
        // Resetting the preferences and the two recorders keeps a pay id, message or event left by
        // an earlier test out of this one.
        DeviceUtil.preferences = null;
        UnityPlayer.sentMessages.clear();
        events.clear();
        // The manager is taken from the service locator, so a billing client set on it before
        // start() is the one the activity startup uses.
        pay = (GooglePayManager) ServiceLocator.adapterRegistry().getPayManager();
    }

    private ActivityController<BaseAppActivity> start() {
        // setup() takes the activity through create, start and resume.
        ActivityController<BaseAppActivity> controller = Robolectric.buildActivity(BaseAppActivity.class).setup();
        // Draining the looper lets posted work such as connecting and the detail queries finish
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void startReadsTheCatalogueConnectsAndGetsEachProductsDetails() {
        start();

        // The catalogue holds pay ids 1, 2 and 3; ids 2 and 3 carry pay types 1 and 2, and id 2
        // sells remove_ads.
        assertEquals(Set.of(1, 2, 3), pay.payDataMap.keySet());
        assertEquals(1, pay.payDataMap.get(2).mPayType);
        assertEquals(2, pay.payDataMap.get(3).mPayType);
        assertEquals("remove_ads", pay.payDataMap.get(2).mProductId);
        assertTrue(pay.billingClient.isReady());
        // Details were fetched for all three products, and vip_weekly came back as a subscription.
        assertEquals(Set.of("coins_100", "remove_ads", "vip_weekly"), pay.productDetailsMap.keySet());
        assertEquals(BillingClient.ProductType.SUBS, pay.productDetailsMap.get("vip_weekly").getProductType());
    }

    @Test
    public void anUnpaidFlowReportsTheFailureAndTheGameHearsIt() {
        start();
        // The default client completes no purchase, so this flow takes the failure path.
        pay.purchase(3);
        shadowOf(Looper.getMainLooper()).idle();

        // The pay id is saved under NF_pay_id when the flow starts.
        assertEquals(3, DeviceUtil.getPreferences().getInt("NF_pay_id", 0));
        assertEquals(List.of("iap_purchase_fail {\"product_id\":\"vip_weekly\",\"value\":1}"), events);
        assertEquals(2, pay.payDataMap.get(3).mStatus);
        // The game hears "payId#status", here 3#2 for the failed vip_weekly flow.
        assertEquals(List.of("JniService.PaymentReturnData(3#2)"), UnityPlayer.sentMessages);
        assertFalse(pay.purchasing);
        // Resuming ads stays blocked until DELAY_MS has passed on the looper, then is allowed
        // again.
        assertFalse(ServiceLocator.activityHost().resumeAdAllowed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BillingCallbacks.DELAY_MS));
        assertTrue(ServiceLocator.activityHost().resumeAdAllowed);
    }

    @Test
    public void aServerOrderBindsFromJsonAndGoesWithTheFlow() {
        start();
        // JSON key mPayId binds to the payId field.
        PayOrder order = JSON.parseObject("{\"mPayId\":3,\"mServiceOrder\":\"o1\"}", PayOrder.class);
        assertEquals(3, order.payId);
        pay.currentPayId = order.payId;
        new BridgeUiTask(pay, "vip_weekly", order, 2).run();
        shadowOf(Looper.getMainLooper()).idle();

        // The failure event now also carries account_id "o1", taken from the order's
        // mServiceOrder.
        assertEquals(List.of("iap_purchase_fail {\"product_id\":\"vip_weekly\",\"account_id\":\"o1\",\"value\":1}"), events);
    }

    @Test
    public void aPaidFlowIsAcknowledgedAndOwnedSubscriptionsAreRestored() {
        PaidClient client = new PaidClient(pay);
        // Swapped in before start() so the startup connects this store instead of the default one.
        pay.billingClient = client;
        start();
        pay.purchase(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("token-1"), client.acknowledged);
        // Status 1 marks the paid flow, and a success tracks no event.
        assertEquals(1, pay.payDataMap.get(1).mStatus);
        assertTrue(events.isEmpty());

        pay.queryPurchases(BillingClient.ProductType.SUBS);
        // token-2 came back already flagged, so the restore sends 3#1 for vip_weekly without
        // acknowledging it; 1#1 is left over from the flow above.
        assertEquals(List.of("token-1"), client.acknowledged);
        assertEquals(List.of("JniService.PaymentReturnData(1#1)", "JniService.PaymentReturnData(3#1)"), UnityPlayer.sentMessages);
    }

    @Test
    public void anUnknownPayIdStartsNothing() {
        start();
        // 99 is not in the catalogue, so nothing is saved (the read falls back to 0), sent or
        // tracked.
        pay.purchase(99);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, DeviceUtil.getPreferences().getInt("NF_pay_id", 0));
        assertTrue(UnityPlayer.sentMessages.isEmpty());
        assertTrue(events.isEmpty());
    }

    @Test
    public void findPayDataPicksTheSavedPayIdAmongSeveral() {
        start();
        // coins_100 belongs to pay id 1, and an unknown product gives null.
        assertEquals(1, pay.findPayData("coins_100").mPayId);
        assertNull(pay.findPayData("gems"));

        TMDMahjongPayData second = new TMDMahjongPayData();
        second.mPayId = 9;
        // A second entry, pay id 9, under the same product makes the lookup ambiguous.
        pay.productPayMap.get("coins_100").add(second);
        DeviceUtil.saveInt(9, "NF_pay_id");
        pay.currentPayId = 0;
        // With currentPayId cleared to 0 and 9 saved under NF_pay_id, the saved id decides which
        // entry wins.
        assertEquals(9, pay.findPayData("coins_100").mPayId);
    }

    @Test
    public void aLostConnectionIsRetriedUpToMaxAttemptsAndDestroyEndsIt() {
        ActivityController<BaseAppActivity> controller = start();
        BillingClient client = pay.billingClient;
        client.endConnection();
        // Each disconnect callback counts one attempt, so the count goes from 0 to 1.
        new BillingCallbacks(pay).onBillingServiceDisconnected();
        assertEquals(1, pay.attemptCount);
        ActivityStack.stack.clear();
        // After DELAY_MS the retry reconnects, the count drops back to 0 and the emptied activity
        // stack holds one entry again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BillingCallbacks.DELAY_MS));

        assertTrue(client.isReady());
        assertEquals(0, pay.attemptCount);
        assertEquals(1, ActivityStack.stack.size());

        // At maxAttempts a further disconnect schedules no retry, so the client is still down
        // after 60 s.
        pay.attemptCount = pay.maxAttempts;
        client.endConnection();
        new BillingCallbacks(pay).onBillingServiceDisconnected();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(client.isReady());

        client.startConnection(new BillingCallbacks(pay));
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying the activity ends the connection and drops the manager's client reference.
        controller.destroy();
        assertFalse(client.isReady());
        assertNull(pay.billingClient);
    }
}
