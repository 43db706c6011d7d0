/*
 * Routes asynchronous results to whatever object `target` holds, with the branch chosen by `type`
 * and by the interface method called. Ad-request results take one path for type 0 (an AdRequest)
 * and another for type 1 (an AdUnitController); any other type sends onSuccess(Object) and
 * handleFailure to the SDK init retry state. The same class also serves other targets:
 * NetworkConfig parameter lookups, NetworkAdapter init completion, AdView listener forwarding,
 * visibility tracking and install-referrer setup. Every method casts `target` to the class it
 * needs, so calling a method that does not fit the target's class throws ClassCastException.
 */
package io.bidmachine;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerStateListener;

import common.AppUtils;
import common.Listener;
import common.Logger;
import core.AdError;
import events.LoadEvent;
import io.bidmachine.protobuf.AdCacheControl;
import io.bidmachine.protobuf.AdCachePlacementControl;
import io.bidmachine.protobuf.InitResponse;
import models.ResultListener;
import units.AdUnitController;
import visibility.ViewCallback;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CallbackHandler implements AdListener,
        ResultListener,
        Listener,
        InstallReferrerStateListener,
        NetworkInitializationCallback,
        NetworkConfigParams,
        ViewCallback {

    /**
     * Receiver of every callback; it is never reassigned, and each method casts it to the class it
     * expects.
     */
    public final Object target;
    /**
     * Selects the branch in onSuccess(Object), handleFailure and handleAdResponse; 0 and 1 are the
     * ad-request paths, and every other value takes the init path.
     */
    public int type = 0;

    public CallbackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public CallbackHandler(ReferrerHandler target) {
        this(target, 7);
    }

    /**
     * Keeps the application context rather than the context passed in; type 4 has no dedicated
     * branch in the switches shown.
     */
    public CallbackHandler(Context target) {
        this.type = 4;
        this.target = target.getApplicationContext();
    }

    public CallbackHandler(ViewTrackerHost target) {
        this(target, 3);
    }

    @Override
    public final boolean onShown() {
        // Returns the result of the target's shown-event processing unchanged.
        return ((ViewTrackerHost) this.target).getProcessCallback().processVisibilityTrackerShown();
    }

    @Override
    public final void onImpression() {
        ((ViewTrackerHost) this.target).getProcessCallback().processVisibilityTrackerImpression();
    }

    @Override
    public final void onError(Object o) {
        // Any payload that is not an AdError throws ClassCastException here.
        handleFailure((AdError) o);
    }

    @Override
    public final void onSuccess(Object o) {
        // Types 0 and 1 treat the payload as an AdResponse; every other type treats it as an
        // InitResponse.
        switch (this.type) {
            case 0:
            case 1:
                handleAdResponse(
                        (AdResponse) o
                );
                return;
            default:
                InitState initState = ((InitHolder) this.target).initState;
                InitResponse initResponse = (InitResponse) o;
                // Throws NullPointerException before any state changes if the init state is null.
                Objects.requireNonNull(initState);
                // Zeroing the delay makes the next failure in handleFailure restart the backoff at
                // initialDelay instead of doubling an old value.
                initState.delay = 0;
                // Cancels any retry that handleFailure posted but that has not run yet.
                AppUtils.mainHandler.removeCallbacks(initState.retryRunnable);

                SdkInitHandler initHandler = initState.initHandler;
                if (initHandler != null) {
                    initHandler.onSuccess(initResponse);
                }

                initState.tracker.eventFinish(TrackEventType.InitLoading, null, null, null);
        }
    }

    @Override
    public final String getFromNetworkParams(String key) {
        // Returns null for an absent key; a stored value that is not a String throws
        // ClassCastException.
        return (String) ((NetworkConfig) this.target).networkParams.get(key);
    }

    @Override
    public final String removeFromNetworkParams(String key) {
        return (String) ((NetworkConfig) this.target).networkParams.remove(key);
    }

    @Override
    public final Map obtainNetworkParams() {
        // Returns a copy, so changes by the caller do not reach the config's own map.
        return new HashMap(((NetworkConfig) this.target).networkParams);
    }

    @Override
    public final EnumMap obtainNetworkMediationConfigs(AdsFormat... formats) {
        EnumMap result = null;
        if (formats != null && formats.length > 0) {
            for (AdsFormat format : formats) {
                List list = null;
                if (((NetworkConfig) this.target).typedMediationConfigs != null) {
                    List mediationConfigs =
                            (List) ((NetworkConfig) this.target).typedMediationConfigs.get(
                                    format);
                    if (mediationConfigs != null) {
                        for (int j = 0; j < mediationConfigs.size(); j = j + 1) {
                            Map map =
                                    (Map) mediationConfigs.get(j);
                            // Null entries are skipped, and prepareTypedMediationConfig can also
                            // drop an entry by returning null.
                            if (map != null) {
                                map = ((NetworkConfig) this.target).prepareTypedMediationConfig(
                                        map);
                            } else {
                                map = null;
                            }
                            if (map != null) {
                                if (list == null) {
                                    list = new ArrayList();
                                }
                                list.add(
                                        map);
                            }
                        }
                    }
                }
                // Formats with no surviving config get no key in the result.
                if (list != null) {
                    if (result == null) {
                        result = new EnumMap(AdsFormat.class);
                    }
                    result.put(format, list);
                }
            }
        }
        return result;
    }

    /**
     * The flags are set before the callbacks run, so a callback sees the adapter as initialized.
     * Clearing the set afterwards means each queued callback hears about this completion exactly
     * once.
     */
    @Override
    public final void onSuccess() {
        ((NetworkAdapter) this.target).isInitialized.set(true);
        ((NetworkAdapter) this.target).isInitializing.set(false);
        Iterator it =
                ((NetworkAdapter) this.target).initializeCallbackSet.iterator();
        while (it.hasNext()) {
            InternalNetworkInitializationCallback callback =
                    (InternalNetworkInitializationCallback) it.next();
            callback.onSuccess((NetworkAdapter) this.target);
        }
        ((NetworkAdapter) this.target).initializeCallbackSet.clear();
    }

    /**
     * Mirrors the success path: the flags are reset first, every queued callback gets the issue,
     * and the set is emptied.
     */
    @Override
    public final void onFail(String issue) {
        ((NetworkAdapter) this.target).isInitialized.set(false);
        ((NetworkAdapter) this.target).isInitializing.set(false);
        Iterator it = ((NetworkAdapter) this.target).initializeCallbackSet.iterator();
        while (it.hasNext()) {
            InternalNetworkInitializationCallback callback =
                    (InternalNetworkInitializationCallback) it.next();
            callback.onFail((NetworkAdapter) this.target, issue);
        }
        ((NetworkAdapter) this.target).initializeCallbackSet.clear();
    }

    /**
     * Each setup result is handled on a new thread that carries the response code.
     */
    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        (new Thread(new ReferrerTask(this, responseCode))).start();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Notifies the external listener if one is set, then shows the ad whether or not a listener
     * exists.
     */
    @Override
    public final void onAdLoaded(IAd ad) {
        AdView adView = (AdView) this.target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoaded(adView);
        }

        adView.performShow();
    }

    /**
     * Load failures are only forwarded; the view takes no action of its own.
     */
    @Override
    public final void onAdLoadFailed(IAd ad, AdError error) {
        AdView adView = (AdView) this.target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoadFailed(adView, error);
        }
    }

    @Override
    public final void onAdShowFailed(IAd ad, AdError error) {
        AdView adView = (AdView) this.target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdShowFailed(adView, error);
        }
    }

    @Override
    public final void onAdImpression(IAd ad) {
        AdView adView = (AdView) this.target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdImpression(adView);
        }
    }

    @Override
    public final void onAdClicked(IAd ad) {
        AdView adView = (AdView) this.target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdClicked(adView);
        }
    }

    @Override
    public final void onAdExpired(IAd ad) {
        AdView adView = (AdView) this.target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdExpired(adView);
        }
    }

    /**
     * Type 0 fails the request directly. Type 1 clears the network auction before failing any
     * pending request. Every other type schedules an init retry.
     */
    public final void handleFailure(AdError error) {
        switch (this.type) {
            case 0:
                ((AdRequest) this.target).processApiRequestFail(error);
                return;
            case 1:
                // onRequestComplete runs even when there is no pending request to fail.
                AdUnitController controller = (AdUnitController) this.target;
                ((NetworkAdUnitManager) controller.adUnitManager).notifyNetworkAuctionResult(null);
                ((NetworkAdUnitManager) controller.adUnitManager).notifyNetworkClearAuction();
                AdMarker marker = controller.getPendingRequest();
                if (marker != null) {
                    RequestHolder requestHolder = (RequestHolder) marker;
                    requestHolder.adRequest.processApiRequestLoadedFail(requestHolder.requestBuilder,
                            error);
                }
                controller.onRequestComplete();
                return;
            default:
                InitState initState = ((InitHolder) this.target).initState;
                // Stays 0 when requests are pending, so the retry is posted at once and
                // initHandler gets no error.
                long retryDelay = 0L;
                // Back off exponentially up to the maximum delay while no requests are pending
                if (initState.pendingRequests.isEmpty()) {
                    if (initState.delay <= 0) {
                        initState.delay =
                                InitState.initialDelay;
                    } else {
                        // Starting from a delay d, repeated failures give d, 2d, 4d and so on
                        // until maxDelay; from then on maxDelay is used.
                        initState.delay = initState.delay * 2;
                        if (initState.delay >= InitState.maxDelay) {
                            initState.delay = InitState.maxDelay;
                        }
                    }

                    retryDelay = initState.delay;
                    Logger.log(new LoadEvent(retryDelay, 2));
                    SdkInitHandler initHandler = initState.initHandler;
                    if (initHandler != null) {
                        initHandler.onError(error);
                    }
                }

                // A retry is posted on every failure; a later init success removes it.
                AppUtils.mainHandler.postDelayed(initState.retryRunnable, retryDelay);
                // Closes the InitLoading event with the failure attached.
                initState.tracker.eventFinish(TrackEventType.InitLoading, null, null, error);
                return;

        }
    }

    /**
     * Type 0 passes the response straight to the AdRequest. Every other type stamps a status (1 in
     * auction mode, 2 otherwise), may cache the response, then either processes it or hands it to
     * the pending request.
     */
    public final void handleAdResponse(AdResponse adResponse) {
        switch (this.type) {
            case 0:
                ((AdRequest) this.target).processApiRequestSuccess(adResponse);
                return;
            default:
                boolean isAuction = ((AdUnitController) this.target).isAuctionMode();
                adResponse.setStatus(isAuction ? 1 : 2);
                AdResponseCache responseManager = AdResponseCache.getInstance();
                // Cache the response; when the placement limit is reached a cached response is
                // evicted only if the new one is not cheaper than it
                caching:
                if (adResponse.cacheControl == AdCacheControl.AD_CACHE_CONTROL_ENABLED) {
                    Logger.log("AdResponseManager", new ResponseTask(adResponse, 16));
                    // Scanning the list and inserting or evicting happen under one lock, so the
                    // counts stay consistent with the list that gets changed.
                    synchronized (responseManager.lock) {
                        AdRequestParameters parameters = adResponse.requestParameters;
                        AdResponse candidate = null;
                        AdResponse cheapest = null;
                        int retainedCount = 0;
                        int matchedCount = 0;
                        // Only entries whose parameters match are considered. All matches count
                        // toward the size limit, the lowest-priced status-1 entry is tracked, and
                        // the first status-2 entry found is the first eviction candidate.
                        for (AdResponse cached : (ArrayList<AdResponse>) responseManager.responses) {
                            if (!parameters.isParametersMatched(cached.requestParameters)) {
                                continue;
                            }
                            matchedCount++;
                            if (cached.getStatus() == 1) {
                                // On equal prices the entry found first stays the cheapest.
                                if (cheapest != null
                                        && !(cheapest.bidDetails.price > cached.bidDetails.price)) {
                                    continue;
                                }
                                cheapest = cached;
                            } else if (cached.getStatus() == 2) {
                                retainedCount++;
                                if (candidate == null) {
                                    candidate = cached;
                                }
                            }
                        }
                        // When the retain limit is reached, the first retained entry is demoted to
                        // status 1. The lower-priced of it and the cheapest status-1 entry is then
                        // the eviction candidate, and on a tie the cheapest status-1 entry is
                        // chosen.
                        if (adResponse.getStatus() == 2 && candidate != null) {
                            String name = parameters.getAdsType().getName();
                            AdCachePlacementControl control =
                                    (AdCachePlacementControl) AdResponseCache.controlsByType.get(name);
                            int maxRetainCount;
                            if (control != null) {
                                maxRetainCount = control.getMaxRetainCount();
                            } else {
                                maxRetainCount = 0;
                            }
                            // Without a positive maxRetainCount the limit is 2; for example, two
                            // matched status-2 entries already reach it.
                            if (retainedCount >= (maxRetainCount > 0 ? maxRetainCount : 2)) {
                                candidate.setStatus(1);
                                if (cheapest != null
                                        && !(cheapest.bidDetails.price > candidate.bidDetails.price)) {
                                    candidate = cheapest;
                                }
                            } else {
                                candidate = cheapest;
                            }
                        } else {
                            candidate = cheapest;
                        }
                        String name = parameters.getAdsType().getName();
                        AdCachePlacementControl control =
                                (AdCachePlacementControl) AdResponseCache.controlsByType.get(name);
                        int maxCacheSize;
                        if (control != null) {
                            maxCacheSize = control.getMaxCacheSize();
                        } else {
                            maxCacheSize = 0;
                        }
                        // The limit is maxCacheSize, or 8 when it is not positive. For example,
                        // with 8 matches and a candidate priced 1.0, a new price of 0.5 is not
                        // cached, while 1.0 evicts the candidate.
                        if (matchedCount >= (maxCacheSize <= 0 ? 8 : maxCacheSize) && candidate != null) {
                            if (!(adResponse.bidDetails.price >= candidate.bidDetails.price)) {
                                // Leaving the block skips only caching; the response still goes
                                // through processing below.
                                break caching;
                            }
                            candidate.destroy(true);
                            responseManager.responses.remove(candidate);
                        }
                        // Reached when the cache is below its limit, when no candidate exists, or
                        // after an eviction.
                        responseManager.responses.add(adResponse);
                    }
                }
                // In auction mode the response processes itself; otherwise the network auction
                // result is reported and the response goes to the pending request.
                if (isAuction) {
                    adResponse.process();
                } else {
                    NetworkAdUnitManager networkManager =
                            (NetworkAdUnitManager) ((AdUnitController) this.target).adUnitManager;
                    networkManager.notifyNetworkAuctionResult(adResponse.networkAuctionResult);
                    AdMarker marker = ((AdUnitController) this.target).getPendingRequest();
                    if (marker != null) {
                        RequestHolder requestHolder = (RequestHolder) marker;
                        AdRequest adRequest = requestHolder.adRequest;
                        adRequest.setAuctionUrl(requestHolder.auctionUrl);
                        adRequest.processApiRequestSuccess(adResponse);
                    } else {
                        // With no pending request, status 1 makes the cached response a
                        // price-comparison and eviction candidate in later cache passes.
                        adResponse.setStatus(1);
                    }
                    // Runs whether or not a pending request existed.
                    ((AdUnitController) this.target).onRequestComplete();
                }
                return;
        }
    }
}
