/*
 * Connects the game's generic ad layer to AppLovin MAX through one lazily created singleton. Init
 * builds the ad objects once from the unit-id keys in the "Max" parameter set and can queue SDK
 * setup on a thread-pool task. initThirdPartySdks runs consent, the optional SDKs loaded by
 * reflection and the MAX initialisation, reading the parameters that Init loaded. The check, show,
 * load and close calls look up an ad object by type and index and hand the call to it. AddListener
 * turns ad events into TMDMahjongAdInfo records for the registered listener and sends revenue on
 * to analytics and attribution trackers.
 */
package com.cydarex.applovin.core;

import android.content.Context;

import androidx.annotation.Keep;

import com.alibaba.fastjson2.ServiceLocator;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.MaxSegment;
import com.applovin.mediation.MaxSegmentCollection;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.cydarex.ad.TMDMahjongAdAdapter;
import com.cydarex.ad.TMDMahjongAdListener;
import com.cydarex.ad.base.TMDMahjongAdBase;
import com.cydarex.ad.base.TMDMahjongAdInterface;
import com.cydarex.ad.data.TMDMahjongAdAnalytics;
import com.cydarex.ad.data.TMDMahjongAdInfo;
import com.cydarex.ad.data.TMDMahjongAdParam;
import com.cydarex.ad.data.TMDMahjongAdRevenueData;
import com.cydarex.applovin.core.ad.TMDMahjongAdBanner;
import com.cydarex.applovin.core.ad.TMDMahjongAdInterstitial;
import com.cydarex.applovin.core.ad.TMDMahjongAdNative;
import com.cydarex.applovin.core.ad.TMDMahjongAdNativeBanner;
import com.cydarex.applovin.core.ad.TMDMahjongAdReward;
import com.cydarex.applovin.core.ad.TMDMahjongAdSplash;
import com.cydarex.pool.thread.TMDMahjongThreadPool;
import com.cydarex.util.debug.TMDMahjongDebug;

import app.tracking.AdEventListener;
import app.device.DeviceUtil;
import app.device.StringUtil;
import reflection.ReflectUtil;
import app.ui2.AdFetchTask;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import listener.SdkInitListener;
import task.InitTask;

import callback.AdCallType;

public class TMDMahjongApplovinMaxMgr extends TMDMahjongAdBase {
    /**
     * Guards only the one-time setup in Init, meaning parameter loading and ad-object creation;
     * the SDK start in Init is not guarded by it.
     */
    public boolean initialized = false;
    /**
     * Set only by getInstance, which creates the object on first use.
     */
    public static TMDMahjongApplovinMaxMgr instance;
    /**
     * Holds the Amazon adapter found by reflection, or null when that class is not present in the
     * build.
     */
    public TMDMahjongAdAdapter adapter;

    @Keep
    public static void Init() {
        Init(true);
    }

    /**
     * Runs the setup steps in a fixed order: notify the listener, run the consent flow, configure
     * Columbus, initialise analytics, start AppLovin, and then set up Amazon and TaurusX. It reads
     * inst.mParaObject, so Init must have loaded the parameters first.
     */
    public static void initThirdPartySdks(TMDMahjongApplovinMaxMgr inst) {
        if (inst.getListener() != null) {
            inst.getListener().initStartSdk();
        }

        // The consent flow runs before any ad SDK is configured or started below.
        com.mbridge.msdk.activity.SharedHelpers.runConsentFlow(ServiceLocator.adapterRegistry().getAdapter("tmd_google_cmp"));

        boolean debugOn = TMDMahjongDebug.IsSdkDebug(TMDMahjongDebug.debugFlag);
        try {
            // Columbus is optional. If the class or its methods are missing, the catch below logs
            // a warning and setup continues.
            Class<?> AdGlobalSdk = Class.forName("com.zeus.gmc.sdk.mobileads.columbus.ad.AdGlobalSdk");
            // getMethod matches exact parameter types, so the boxed Boolean here and the primitive
            // boolean for setDebugOn must match the declared signatures, or NoSuchMethodException
            // is thrown.
            Method setGDPRConsent = AdGlobalSdk.getMethod("setGDPRConsent", Boolean.class);
            Method setDebugOn = AdGlobalSdk.getMethod("setDebugOn", boolean.class);

            // Static methods are invoked with a null receiver.
            setGDPRConsent.invoke(null, false);
            setDebugOn.invoke(null, debugOn);
        } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException |
                 IllegalAccessException error) {
            TMDMahjongDebug.LogW("tmd_max", "setColumbus error :", error.getLocalizedMessage());
        }

        TMDMahjongAdAnalytics.AnaInit();

        // The SDK key comes from the parameter set that setParaObject("Max") loaded in Init.
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration
                .builder(inst.mParaObject.getString("lib_applovin_sdk_key_here"))
                .setMediationProvider("max")
                .setSegmentCollection(
                        MaxSegmentCollection.builder()
                                .addSegment(new MaxSegment(849, Arrays.asList(1, 3)))
                                .build()
                )
                .build();

        // SdkInitListener receives the manager, so the outcome of initialisation is reported back
        // to this instance.
        AppLovinSdk.getInstance(inst.getActivity()).initialize(initConfig, new SdkInitListener(inst));

        // The Amazon adapter is loaded by name, so this module has no compile-time dependency on
        // it. A null result skips Amazon setup, but a result of any other type would fail the cast
        // on the next line.
        Object amazonAdapter = ReflectUtil.invokeStaticMethod("com.cydarex.applovin.core.amazon.ApplovinAmazon", "getInstance");
        inst.adapter = (TMDMahjongAdAdapter) amazonAdapter;
        if (inst.adapter != null) {
            String lib_amazon_id = inst.mParaObject.getString("lib_amazon_id");
            inst.adapter.init(lib_amazon_id);
        }

        try {
            // TaurusX is started only when an app id is configured. A null or empty id skips it
            // without touching reflection.
            String lib_taurusx_app_id = inst.mParaObject.getString("lib_taurusx_app_id");
            if (!StringUtil.isNullOrEmpty(lib_taurusx_app_id)) {
                Class<?> TaurusXAds = Class.forName("com.taurusx.tax.api.TaurusXAds");
                Method init = TaurusXAds.getMethod("init", Context.class, String.class);
                init.invoke(null, inst.getActivity(), lib_taurusx_app_id);
            }
        } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException |
                 IllegalAccessException error) {
            TMDMahjongDebug.LogW("tmd_max", "initTaurusXAds error :", error.getLocalizedMessage());
        }

    }

    @Keep
    public static void Init(boolean init) {
        // getInstance creates and registers the singleton here if this is the first call.
        TMDMahjongApplovinMaxMgr inst = getInstance();
        // On the first call only, the activity, platform tag and parameters are set up and one ad
        // object is created per unit-id key. Some keys are paired with an Amazon unit-id key.
        if (!inst.initialized) {
            inst.initialized = true;
            inst.initActivity();
            TMDMahjongAdAnalytics.SetPlatform("max");
            inst.setParaObject("Max");

            TMDMahjongDebug.LogD("tmd_max", "init new obj");

            inst.creatorAd("lib_splash_unit_Id", TMDMahjongAdSplash.class, 7);
            inst.creatorAd("lib_b_unit_Id", "lib_amazon_b_unit_Id", TMDMahjongAdBanner.class, 2);
            inst.creatorAd("lib_b_top_unit_Id", "lib_amazon_b_top_unit_Id", TMDMahjongAdBanner.class, 1);
            inst.creatorAd("lib_nb_unit_Id", TMDMahjongAdNativeBanner.class, 8);
            inst.creatorAd("lib_nb_top_unit_Id", TMDMahjongAdNativeBanner.class, 9);
            inst.creatorAd("lib_int_unit_Id", "lib_amazon_int_unit_Id", TMDMahjongAdInterstitial.class, 3);
            inst.creatorAd("lib_int_graphic_unit_Id", TMDMahjongAdInterstitial.class, 14);
            inst.creatorAd("lib_rv_unit_Id", "lib_amazon_rv_unit_Id", TMDMahjongAdReward.class, 4);
            inst.creatorAd("lib_native_unit_Id", TMDMahjongAdNative.class, 5);

            inst.initNewObjEnd();
        }

        // With init=false the ad objects are prepared but the SDK is not started. Every call with
        // init=true queues initSdk again, because this step sits outside the initialized guard.
        if (init) {
            inst.initSdk();
            if (TMDMahjongDebug.IsDebug()) {
                DeviceUtil.getAdvertisingId();
            }
        }
    }

    @Keep
    private TMDMahjongApplovinMaxMgr() {
        // The version name is read from the module's BuildConfig by class name. The constructor is
        // private, so getInstance is the only way to create the object.
        super.logVersionName("tmd_max", "com.cydarex.applovin.core.BuildConfig");
    }

    @Keep
    public static void InitAmazon() {
        // The Amazon flag is set before Init runs, so it is already in place for ad-object
        // creation and SDK start.
        TMDMahjongApplovinMaxMgr.getInstance().mIsAmazon = true;
        TMDMahjongApplovinMaxMgr.Init(true);
    }

    @Keep
    public static void SetListener(TMDMahjongAdListener listener) {
        getInstance().setListener(listener);
    }

    /**
     * The shorter overloads fill in defaults: null ecpm, no reward, null ad and isReady=false.
     */
    public static void AddListener(AdCallType callType, int mType, String mPlaceId, String ecpm, boolean isAddReward, MaxAd ad) {
        AddListener(callType, mType, mPlaceId, ecpm, isAddReward, ad, false);
    }

    public static void AddListener(AdCallType callType, int mType, String mPlaceId, String ecpm) {
        AddListener(callType, mType, mPlaceId, ecpm, false, null);
    }

    public static void AddListener(AdCallType callType, int mType, String mPlaceId) {
        AddListener(callType, mType, mPlaceId, null, false, null);
    }

    /**
     * Does nothing when no listener is set. For CALL_Revenue the ad must be non-null, because its
     * network, revenue, format and unit id are read directly.
     */
    public static void AddListener(AdCallType callType, int mType, String mPlaceId, String ecpm, boolean isAddReward, MaxAd ad,
                                   boolean isReady) {
        if (getInstance().getListener() != null) {
            TMDMahjongAdInfo addInfo = TMDMahjongAdInfo.Create();
            addInfo.mType = mType;
            addInfo.mStatus = callType.status;
            addInfo.mPlaceId = mPlaceId;
            addInfo.mAdPlatform = "AppLovin";
            addInfo.mIsReady = isReady;

            // Revenue events go to the listener and the trackers and never reach onAdStatusListen.
            // Impressions go only to onAdImpressionListen. All other statuses take the last
            // branch.
            if (callType == AdCallType.CALL_Revenue) {
                addInfo.mNetWorkId = ad.getNetworkName();
                addInfo.mRevenue = ad.getRevenue();
                addInfo.mFormat = ad.getFormat().getLabel();

                if (ServiceLocator.firebaseAnalyticsAdapter() != null) {
                    ServiceLocator.firebaseAnalyticsAdapter().logAdImpression(addInfo);
                }
                // The listener hears about revenue only after the Firebase adapter has seen addInfo.
                getInstance().getListener().onAdRevenueListen(addInfo);

                // Each attribution tracker is looked up in the registry, and any that are not
                // registered come back as null and are skipped.
                AdEventListener singular = (AdEventListener) ServiceLocator.adapterRegistry().getAdapter("tmd_singular");
                AdEventListener adjust = (AdEventListener) ServiceLocator.adapterRegistry().getAdapter("tmd_adjust");
                AdEventListener appsFlyer = (AdEventListener) ServiceLocator.adapterRegistry().getAdapter("tmd_appsflyer");
                // The shared revenue record is built only when at least one tracker exists. All
                // three trackers receive the same object, which is recycled after the last call.
                if (singular != null || adjust != null || appsFlyer != null) {
                    TMDMahjongAdRevenueData revenueData = TMDMahjongAdRevenueData.Create();
                    revenueData.eventType = "AdRevenue";
                    revenueData.adPlatform = "AppLovin";
                    revenueData.currency = "USD";
                    revenueData.revenue = ad.getRevenue();
                    revenueData.adType = ad.getFormat().getLabel();
                    revenueData.adUnitId = ad.getAdUnitId();
                    revenueData.networkName = ad.getNetworkName();

                    if (singular != null) {
                        singular.onAdRevenue(revenueData);
                    }
                    if (adjust != null) {
                        adjust.onAdRevenue(revenueData);
                    }
                    if (appsFlyer != null) {
                        appsFlyer.onAdRevenue(revenueData);
                    }
                    revenueData.Recycle();
                }

                // Pangle receives its own JSON payload no matter which attribution trackers are
                // present.
                getInstance().sendPangleAdRevenue(ad);
            } else if (callType == AdCallType.CALL_AD_IMPRESSION) {
                getInstance().getListener().onAdImpressionListen(addInfo);
            } else {
                // ecpm is copied only when it is non-empty, so a null or "" value leaves the field
                // on the new info object unchanged.
                if (!StringUtil.isNullOrEmpty(ecpm)) {
                    addInfo.ecpm = ecpm;
                }
                // The reward callback fires before the status callback for the same event.
                if (isAddReward) {
                    getInstance().getListener().onVideoAdReward(addInfo);
                }
                getInstance().getListener().onAdStatusListen(addInfo);
            }
            TMDMahjongDebug.LogD("tmd_max", "add listener=", TMDMahjongDebug.LogStr(addInfo));

            // addInfo is recycled only after every callback and the log line have used it.
            TMDMahjongAdInfo.Recycle(addInfo);
        }
    }

    /**
     * The singleton is created lazily without locking, so first use should come from a single
     * thread. It is registered with the adapter registry under "tmd_ad" once, on creation.
     */
    public static TMDMahjongApplovinMaxMgr getInstance() {
        // The tag name and registry entry are set right after creation, so later getInstance calls
        // return an instance that is already registered.
        if (instance == null) {
            instance = new TMDMahjongApplovinMaxMgr();
            instance.init();
            instance.mTagName = "tmd_max";
            ServiceLocator.adapterRegistry().addAdapters("tmd_ad", instance);
        }

        return instance;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final boolean checkAD(int mType, String adRelPlaceId) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(mType), " check Ad");
        // The lookup uses index 1 and ignores adRelPlaceId. readiness is false when no object
        // matches.
        TMDMahjongAdInterface mAdObj = getAdObj(mType, 1);
        if (mAdObj != null) {
            return mAdObj.isReady();
        }
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(mType), " close ad obj is null");

        return false;
    }

    @Override
    public final void showAd(int mType, String adRelPlaceId) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(mType), " showAd Ad ", adRelPlaceId);
        // Unlike checkAD, this lookup also receives the placement id, so the object that is shown
        // may be chosen by placement.
        TMDMahjongAdInterface mAdObj = getAdObj(mType, 1, adRelPlaceId);
        if (mAdObj != null) {
            mAdObj.showAd(adRelPlaceId);
        } else {
            TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(mType), " showAd Ad obj is null");
        }
    }

    @Override
    public final void onLoadAD(int mType, String adRelPlaceId) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(mType), " onLoad ad ", adRelPlaceId);
        // Loading uses the same index-1 lookup as checkAD, without the placement id.
        TMDMahjongAdInterface mAdObj = getAdObj(mType, 1);
        if (mAdObj != null) {
            mAdObj.loadAd();
        } else {
            TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(mType), " close ad obj is null");
        }
    }

    @Override
    public final void closeAd(int mType) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(mType), " close Ad ");
        TMDMahjongAdInterface mAdObj = getAdObj(mType, 1);
        if (mAdObj != null) {
            mAdObj.closeAd();
        } else {
            TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(mType), " close Ad obj is null");
        }
    }

    @Override
    public final void initSdk() {
        // Verbose SDK logging is turned on here, before the init task is queued, when ad logging
        // is enabled.
        if (TMDMahjongDebug.IsAdLog()) {
            AppLovinSdk.getInstance(this.getActivity()).getSettings().setVerboseLogging(true);
        }

        // The SDK start runs as a task on the thread pool, not on the calling thread.
        TMDMahjongThreadPool.Submit("applovin sdk init", new InitTask(this, 6));

    }

    @Override
    public final void initSubSdK() {
        super.initSubSdK();
    }

    public static void logWaterfallInfo(MaxError error, int mAdType) {
        // Only runs in debug builds, and only when the error carries a waterfall.
        if (!TMDMahjongDebug.IsDebug()) {
            return;
        }

        final MaxAdWaterfallInfo waterfall = error.getWaterfall();
        if (waterfall == null) {
            return;
        }

        // The waterfall information contains some relevant configuration information
        TMDMahjongDebug.LogW("tmd_max", TMDMahjongDebug.LogAdType(mAdType), " onAdLoadFailed: Waterfall Name: ", waterfall.getName(), " and Test Name: ", waterfall.getTestName());
        TMDMahjongDebug.LogW("tmd_max", TMDMahjongDebug.LogAdType(mAdType), " onAdLoadFailed: Waterfall latency was: ", TMDMahjongDebug.LogStr(waterfall.getLatencyMillis()), " milliseconds");

        // The waterfall information contains detailed information on all networks that were mediated to for this request
        for (MaxNetworkResponseInfo response : waterfall.getNetworkResponses()) {
            TMDMahjongDebug.LogW("tmd_max", TMDMahjongDebug.LogAdType(mAdType), " onAdLoadFailed: Network -> ",
                    TMDMahjongDebug.LogStr(response.getMediatedNetwork()), "\n...latency: ",
                    TMDMahjongDebug.LogStr(response.getLatencyMillis()), "\n...credentials: ",
                    TMDMahjongDebug.LogStr(response.getCredentials()), " milliseconds", "\n...error: ",
                    TMDMahjongDebug.LogStr(response.getError()));
        }
    }

    /**
     * Sends nothing when no "tmd_pangle_track" adapter is registered. A JSONException is logged
     * and that revenue event is dropped.
     */
    private void sendPangleAdRevenue(MaxAd ad) {
        AdEventListener adEventListener = (AdEventListener) ServiceLocator.adapterRegistry().getAdapter("tmd_pangle_track");
        if (adEventListener != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                // A new random UUID per call gives each revenue event its own event_id.
                jsonObject.put("event_id", UUID.randomUUID());
                jsonObject.put("revenue", ad.getRevenue());
                // The country code comes from the AppLovin SDK configuration for the current
                // activity.
                jsonObject.put("country_code", AppLovinSdk.getInstance(getActivity()).getConfiguration().getCountryCode());
                jsonObject.put("network_name", ad.getNetworkName());
                jsonObject.put("ad_unit_id", ad.getAdUnitId());
                jsonObject.put("ad_format", ad.getFormat().toString());
                jsonObject.put("placement", ad.getPlacement());
                jsonObject.put("network_placement", ad.getNetworkPlacement());
                jsonObject.put("device_ad_mediation_platform", "applovin_max_sdk");

                TMDMahjongDebug.LogD("tmd_max", "AdRevenue", TMDMahjongDebug.LogStr(jsonObject));

                adEventListener.onData(jsonObject);
            } catch (JSONException ex) {
                TMDMahjongDebug.LogW("tmd_max", "adRevenue pangle Json  error :", ex.getLocalizedMessage());
            }
        }
    }

    @Override
    public final void onLoadConfigAd(TMDMahjongAdParam param) {

    }

    @Override
    public final boolean checkConfigAd(TMDMahjongAdParam param) {
        int mType = param.mType;
        String placeId = param.mCpPlaceId;
        // Unlike the plain calls, the index comes from getPlaceIdx on the game-side placement id.
        TMDMahjongAdInterface adObj = getAdObj(mType, getPlaceIdx(placeId));
        if (adObj != null) {
            return adObj.isReady();
        }
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(mType), " check config ad obj is null");
        return false;
    }

    @Override
    public final void showConfigAd(TMDMahjongAdParam param) {
        int mType = param.mType;
        String placeId = param.mCpPlaceId;
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(mType), " show config ad placeId=", placeId);
        TMDMahjongAdInterface adObj = getAdObj(mType, getPlaceIdx(placeId));
        if (adObj != null) {
            // The object found for a placement can have a different type from the one requested.
            // That case is logged and the ad is still shown.
            if (param.mType != adObj.mType) {
                TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(adObj.mType), " show config ad placeId2=", placeId);
            }
            adObj.showAd(param);
        } else {
            TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(mType), " show config ad obj is null");
        }
    }

    @Override
    public final void closeConfigAd(TMDMahjongAdParam param) {
        int mType = param.mType;
        String placeId = param.mCpPlaceId;
        // Uses the same type and placement-index lookup as checkConfigAd and showConfigAd.
        TMDMahjongAdInterface adObj = getAdObj(mType, getPlaceIdx(placeId));
        if (adObj != null) {
            adObj.closeAd();
        } else {
            TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(mType), " close config ad obj is null");
        }
    }

    @Override
    public final void showAdInspector() {
        // Without an activity the inspector request is dropped. Otherwise AdFetchTask is posted to
        // the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new AdFetchTask(this, 15));
        }
    }
}
