/*
 * Static bridge methods that take calls as plain strings and numbers and hand them to services
 * fetched from ServiceLocator, and usually afterwards to the TMDMahjongJniBase delegate when one
 * is registered. Event methods parse a JSON parameter string into both a TMDMahjongBundle and a
 * JSONObject, fan these out to Firebase and to EventDispatcher channels picked by a numeric type,
 * and recycle the bundle at the end. Pay and ad methods choose between the pay manager or ad
 * service and the delegate. The two-argument customMethod and customMethodByString switch on a
 * command name: the first forwards every name to the delegate after its own handling, while the
 * second returns a string answer and hands unknown names to the delegate. The only state held here
 * is the InitGameFished flag.
 */
package com.cydarex.jni;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import compat.PermissionCompat;

import com.alibaba.fastjson2.ServiceLocator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.monetization.ads.mediation.banner.BridgeUiTask;
import com.cydarex.pay.TMDMahjongPayData;
import com.cydarex.util.TMDMahjongBundle;
import com.cydarex.util.debug.TMDMahjongDebug;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Objects;

import app.state.CommonHelpers;

import app.device.DeviceUtil;
import app.device.StringUtil;
import app.tracking.AnalyticsReporter;

import billing.GooglePayManager;
import billing.PayManagerBase;
import billing.PayOrder;

import app.host.ActivityHost;
import app.analytics.CounterStore;
import app.constants.EventKeys;
import app.dispatch.EventChannel;
import app.dispatch.EventDispatcher;
import app.firebase.FirebaseAnalyticsAdapter;
import display.ScreenUtil;
import app.gameanalytics.GameAnalyticsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static bridge entry points. Most forward a call to the ServiceLocator services and then, when one is
 * registered, to the TMDMahjongJniBase delegate.
 */
public class TMDMahjongJniService {
    /**
     * Set to true only by InitGame; nothing in this class resets it or reads it.
     */
    public static boolean InitGameFished = false;

    /**
     * Parses param, which must not be null, into a bundle and a JSON object and routes the event
     * by its type. An empty param keeps the type at 1, so the event goes to Firebase with an empty
     * bundle, then to GameAnalytics and the delegate, while the JSON trackers would get a null
     * object. A JSONException from parsing leaves the method before any tracker is called.
     */
    public static void onTrack(String eventType, String param) throws JSONException {
        int track = 1;
        TMDMahjongBundle bundle = TMDMahjongBundle.obtain();
        JSONObject jsonObject = null;
        if (!param.isEmpty()) {
            jsonObject = new JSONObject(param);
            // getInt throws JSONException when the type key is missing or cannot be read as an
            // int, so a non-empty param must carry it. Removing it afterwards keeps it out of both
            // the bundle and the JSON sent on.
            int trackType = jsonObject.getInt(EventKeys.TYPE_KEY);
            jsonObject.remove(EventKeys.TYPE_KEY);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values of other kinds, such as nested objects, arrays or JSONObject.NULL, match
                // no branch below and stay out of the bundle, though they remain in jsonObject for
                // the JSON trackers.
                Object obj = jsonObject.get(key);
                if (obj == null) {
                    bundle.putString(key, "");
                } else if (obj instanceof Boolean) {
                    boolean value = (Boolean) obj;
                    bundle.baseBundle.putBoolean(key, value);
                } else if (obj instanceof Integer) {
                    int value = (Integer) obj;
                    bundle.baseBundle.putInt(key, value);
                } else if (obj instanceof Long) {
                    long value = (Long) obj;
                    bundle.baseBundle.putLong(key, value);
                } else if (obj instanceof Double) {
                    double value = (Double) obj;
                    bundle.baseBundle.putDouble(key, value);
                } else if (obj instanceof String) {
                    String value = (String) obj;
                    bundle.putString(key, value);
                }
            }
            track = trackType;
        }
        // Only types 1 and 7 reach Firebase and the purchase revenue check.
        if (track == 1 || track == 7) {
            if (ServiceLocator.firebaseAnalyticsAdapter() != null) {
                FirebaseAnalyticsAdapter tracker = ServiceLocator.firebaseAnalyticsAdapter();
                tracker.logEvent(bundle.toBundle(), eventType);
            }
            // Revenue is counted only when the purchase event's JSON has a "success" value that
            // optBoolean reads as true, either the boolean true or the text "true"; an empty param
            // leaves jsonObject null and skips this.
            if (eventType.equals(EventKeys.PURCHASE_EVENT) && jsonObject != null && jsonObject.optBoolean("success")) {
                AnalyticsReporter reporter = ServiceLocator.analyticsReporter();
                reporter.processConfigs(EventKeys.REVENUE_EVENT, 1L, 0L, 0.0d);
            }
        }
        EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
        EventChannel gameAnalytics = EventChannel.GameAnalytics;
        // GameAnalytics gets every event whatever its type, but only when its channel has an
        // "EventNormal" handler.
        if (dispatcher.isAvailable(gameAnalytics, "EventNormal")) {
            dispatcher.invokeWithParams(gameAnalytics, "EventNormal", eventType, bundle, jsonObject);
        }
        // Type routing: 2 and 3 go to ShuShu and CyreLio; 5 goes to TalkingData as a bundle and
        // to BytePlus as JSON; 6 goes to BytePlus only; 7 goes to ShuShu and CyreLio as well as
        // Firebase above. Any other value, such as 4, reaches only GameAnalytics and the delegate.
        if (track == 2 || track == 3) {
            ServiceLocator.eventDispatcher().invokeWith(EventChannel.ShuShuEvent, "TrackJson", eventType, jsonObject);
            ServiceLocator.eventDispatcher().invokeWith(EventChannel.CyreLio, "TrackJson", eventType, jsonObject);
        } else if (track == 5) {
            ServiceLocator.eventDispatcher().invokeWith(EventChannel.TalkingData, "LogEvent_NFBundle", eventType, bundle);
            ServiceLocator.eventDispatcher().invokeWith(EventChannel.BytePlusEvent, "LogEvent_JSON", eventType, jsonObject);
        } else if (track == 6) {
            ServiceLocator.eventDispatcher().invokeWith(EventChannel.BytePlusEvent, "LogEvent_JSON", eventType, jsonObject);
        } else if (track == 7) {
            ServiceLocator.eventDispatcher().invokeWith(EventChannel.ShuShuEvent, "TrackJson", eventType, jsonObject);
            ServiceLocator.eventDispatcher().invokeWith(EventChannel.CyreLio, "TrackJson", eventType, jsonObject);
        }
        // The delegate gets the same bundle as the trackers, before it is recycled below.
        if (TMDMahjongJniBase.getDelegate() != null) {
            TMDMahjongJniBase.getDelegate().onEventCount(eventType, bundle);
        }
        // Recycling comes last so that each tracker and the delegate above read the bundle first.
        bundle.recycle();
    }

    @Deprecated
    public static void onEventCount(String eventType, String param) throws JSONException {
        TMDMahjongBundle bundle = TMDMahjongBundle.obtain();
        boolean empty = param.isEmpty();
        boolean success = true;
        JSONObject jsonObject;
        boolean trackJson;
        if (!empty) {
            jsonObject = new JSONObject(param);
            Iterator<String> keys = jsonObject.keys();
            trackJson = false;
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.getString(key);
                // this flag only routes the event to the JSON trackers and is not forwarded
                if (key.equalsIgnoreCase(EventKeys.JSON_TRACK_KEY) && value.contains("true")) {
                    trackJson = true;
                    continue;
                }
                bundle.putString(key, value);
            }
        } else {
            jsonObject = null;
            trackJson = false;
        }
        if (ServiceLocator.firebaseAnalyticsAdapter() != null) {
            FirebaseAnalyticsAdapter tracker = ServiceLocator.firebaseAnalyticsAdapter();
            tracker.logEvent(bundle.toBundle(), eventType);
        }
        // The JSON flag routes to ShuShu only. CyreLio and BytePlus are not reached from here.
        if (trackJson) {
            ServiceLocator.eventDispatcher().invokeWith(EventChannel.ShuShuEvent, "TrackJson", eventType, jsonObject);
        }
        // The success flag prefers "success_bool" and falls back to "success" only when the first
        // is absent or empty; the chosen text must equal "true" ignoring case. For example
        // {"success":"TRUE"} counts as success, while {"success_bool":"false","success":"true"}
        // does not, because the non-empty "false" stops the fallback.
        if (jsonObject != null) {
            String successValue = jsonObject.optString("success_bool");
            if (successValue.isEmpty()) {
                successValue = jsonObject.optString("success");
            }
            if (!successValue.isEmpty()) {
                if (!successValue.equalsIgnoreCase("true")) {
                    success = false;
                }
            } else {
                success = false;
            }
        } else {
            success = false;
        }
        if (eventType.equals(EventKeys.PURCHASE_EVENT) && jsonObject != null && success) {
            AnalyticsReporter reporter = ServiceLocator.analyticsReporter();
            reporter.processConfigs(EventKeys.REVENUE_EVENT, 1L, 0L, 0.0d);
        }
        if (TMDMahjongJniBase.getDelegate() != null) {
            TMDMahjongJniBase.getDelegate().onEventCount(eventType, bundle);
        }
        bundle.recycle();
    }

    /**
     * Sends a timed event to CyreLio and then ShuShu, each only when its channel has a
     * "TrackTimerJson" handler. The duration value from param becomes the first argument and
     * eventJson the second; an empty param sends an empty duration and a null object.
     */
    public static void onTrackTimer(String eventJson, String param) throws JSONException {
        String tag = "";
        JSONObject json = null;
        if (!param.isEmpty()) {
            json = new JSONObject(param);
            // The type value is discarded, but getInt still throws JSONException when it is
            // missing, so a non-empty param must contain it. Both keys are removed so the
            // forwarded JSON lacks them.
            json.getInt(EventKeys.TYPE_KEY);
            json.remove(EventKeys.TYPE_KEY);
            // getString also accepts a numeric duration and passes it on as text.
            String value = json.getString(EventKeys.DURATION_KEY);
            json.remove(EventKeys.DURATION_KEY);
            tag = value;
        }
        EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
        EventChannel cyreLio = EventChannel.CyreLio;
        if (dispatcher.isAvailable(cyreLio, "TrackTimerJson")) {
            dispatcher.invokeWithParams(cyreLio, "TrackTimerJson", tag, eventJson, json);
        }
        EventDispatcher dispatcher2 = ServiceLocator.eventDispatcher();
        EventChannel shuShuEvent = EventChannel.ShuShuEvent;
        if (dispatcher2.isAvailable(shuShuEvent, "TrackTimerJson")) {
            dispatcher2.invokeWithParams(shuShuEvent, "TrackTimerJson", tag, eventJson, json);
        }
    }

    /**
     * Does nothing unless the counter store is enabled. The type is matched ignoring case and each
     * known type sends the same JSON to both ShuShu and CyreLio under a matching method name; an
     * unknown type sends nothing, and an empty param sends null.
     */
    public static void onUserProperty(String type, String param) throws JSONException {
        boolean enabled = ServiceLocator.counterStore().enabled;
        if (enabled) {
            JSONObject jsonObject = null;
            if (!param.isEmpty()) {
                jsonObject = new JSONObject(param);
            }
            if (type.equalsIgnoreCase("userSet")) {
                ServiceLocator.eventDispatcher().invoke(EventChannel.ShuShuEvent, "UserPropertiesJson", jsonObject);
                ServiceLocator.eventDispatcher().invoke(EventChannel.CyreLio, "UserPropertiesJson", jsonObject);
            } else if (type.equalsIgnoreCase("userSetOnce")) {
                ServiceLocator.eventDispatcher().invoke(EventChannel.ShuShuEvent, "UserPropertiesOnceJson", jsonObject);
                ServiceLocator.eventDispatcher().invoke(EventChannel.CyreLio, "UserPropertiesOnceJson", jsonObject);
            } else if (type.equalsIgnoreCase("userAdd")) {
                ServiceLocator.eventDispatcher().invoke(EventChannel.ShuShuEvent, "UserPropertiesAddJson", jsonObject);
                ServiceLocator.eventDispatcher().invoke(EventChannel.CyreLio, "UserPropertiesAddJson", jsonObject);
            } else if (type.equalsIgnoreCase("userPublic")) {
                ServiceLocator.eventDispatcher().invoke(EventChannel.ShuShuEvent, "LogActionPublicEventJson", jsonObject);
                ServiceLocator.eventDispatcher().invoke(EventChannel.CyreLio, "LogActionPublicEventJson", jsonObject);
            }
        }
    }

    /**
     * The Firebase user property is set only when both the adapter and its analytics instance
     * exist, but the name and value go to BytePlus in every case.
     */
    public static void onEventUserProperty(String name, String value) {
        if (ServiceLocator.firebaseAnalyticsAdapter() != null) {
            FirebaseAnalytics firebaseAnalytics = ServiceLocator.firebaseAnalyticsAdapter().analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.setUserProperty(name, value);
            }
        }
        ServiceLocator.eventDispatcher().invokeWith(EventChannel.BytePlusEvent, "LogEvent_NFBundle", name, value);
    }

    public static void logException(Throwable throwable) {
        ServiceLocator.eventDispatcher().invoke(EventChannel.TMDMahjongFBCrashlytics, "LogException", throwable);
    }

    /**
     * Reports only when an adapter is registered under "tmd_game_analytics"; otherwise the call is
     * dropped without a log.
     */
    public static void OnProcessAction(String action, String step, String stage, String detail, float value) {
        ConcurrentHashMap concurrentHashMap = ServiceLocator.adapterRegistry().adapters;
        if (concurrentHashMap.containsKey("tmd_game_analytics")) {
            GameAnalyticsHelper.report(concurrentHashMap.get("tmd_game_analytics"), "OnProcessAction", action, step, stage, detail, value);
        }
    }

    /**
     * Same lookup as OnProcessAction, passing the resource flow arguments through unchanged.
     */
    public static void OnResourceAction(int flowType, String currency, float amount, String itemType, String itemId) {
        ConcurrentHashMap concurrentHashMap = ServiceLocator.adapterRegistry().adapters;
        if (concurrentHashMap.containsKey("tmd_game_analytics")) {
            GameAnalyticsHelper.report(concurrentHashMap.get("tmd_game_analytics"), "OnResourceAction", flowType, currency, amount, itemType, itemId);
        }
    }

    public static String getVersion() {
        return DeviceUtil.getVersionName();
    }

    /**
     * A version code of 0 is treated as not yet loaded, so package info is loaded on first use and
     * cached in DeviceUtil after that.
     */
    public static int getVersionCode() {
        if (DeviceUtil.versionCode == 0) {
            DeviceUtil.loadPackageInfo();
        }
        return DeviceUtil.versionCode;
    }

    public static boolean IsDebug() {
        return TMDMahjongDebug.IsDebug();
    }

    public static String uniqueIdentifier() {
        return DeviceUtil.getAdvertisingId();
    }

    /**
     * Unlike InitSdk, this does not call the delegate; it only sets the flag and logs.
     */
    public static void InitGame() {
        InitGameFished = true;
        TMDMahjongDebug.LogD("tmd_common", "InitGame");
    }

    public static void InitSdk(int sdkType) {
        TMDMahjongDebug.LogD("tmd_common", "InitSdk");
        if (TMDMahjongJniBase.getDelegate() != null) {
            TMDMahjongJniBase.getDelegate().InitSdk(sdkType);
        }
    }

    /**
     * At pay manager stage 1 only pay types 1 and 2 start a purchase, so stage 1 with type 3 buys
     * nothing; at any other stage the type is ignored. The delegate gets the call whenever it is
     * registered, even with no pay manager.
     */
    public static void toPay(int payId, int payType) {
        PayManagerBase payManager = ServiceLocator.adapterRegistry().getPayManager();
        if (payManager != null) {
            if (payManager.stage == 1) {
                if (payType == 1) {
                    ((GooglePayManager) payManager).purchase(payId);
                } else if (payType == 2) {
                    ((GooglePayManager) payManager).purchase(payId);
                }
            } else {
                payManager.purchase(payId);
            }
        }
        if (TMDMahjongJniBase.getDelegate() != null) {
            TMDMahjongJniBase.getDelegate().toPay(payId, payType);
        }
    }

    /**
     * Parses payJson with fastjson2 into a PayOrder and looks up the product for its payId. With a
     * known product the id is stored and the purchase is posted to the UI thread; otherwise only
     * an error is logged. This overload never calls the delegate and does nothing without a pay
     * manager.
     */
    public static void toPay(String payJson) {
        PayManagerBase payManager = ServiceLocator.adapterRegistry().getPayManager();
        if (payManager != null) {
            PayOrder payOrder = com.alibaba.fastjson2.JSON.parseObject(payJson, PayOrder.class);
            GooglePayManager googlePayManager = (GooglePayManager) payManager;
            int payId = payOrder.payId;
            // currentPayId is set before the lookup, so it holds the requested id even when no
            // product is found, and the error log below reads it from there.
            googlePayManager.currentPayId = payId;
            TMDMahjongPayData data;
            if (googlePayManager.payDataMap.containsKey(payId)) {
                data = (TMDMahjongPayData) googlePayManager.payDataMap.get(payId);
            } else {
                data = null;
            }
            String productId;
            if (data != null) {
                productId = data.mProductId;
            } else {
                productId = "";
            }
            if (!StringUtil.isNullOrEmpty(productId)) {
                // The pay id is written under "NF_pay_id" before the UI task is posted.
                DeviceUtil.saveInt(googlePayManager.currentPayId, "NF_pay_id");
                ServiceLocator.uiThreadPoster().runOnUiThread(new BridgeUiTask(googlePayManager, productId, payOrder, 2));
                return;
            }
            TMDMahjongDebug.LogE("tmd_google_pay", CommonHelpers.concat(productId, "productId is null, payId:").append(googlePayManager.currentPayId).toString());
        }
    }

    /**
     * The delegate shows the ad only when it is registered and has IsShowAdCustomize set;
     * otherwise the ad service does, so exactly one of them handles each call.
     */
    public static void showAd(int adType, String placement) {
        if (TMDMahjongJniBase.getDelegate() == null || !TMDMahjongJniBase.getDelegate().IsShowAdCustomize) {
            ServiceLocator.adService().showAd(adType, placement);
        } else {
            TMDMahjongJniBase.getDelegate().showAD(adType, placement);
        }
    }

    public static void showAd(int adType, String placement, int x, int y) {
        if (TMDMahjongJniBase.getDelegate() == null || !TMDMahjongJniBase.getDelegate().IsShowAdCustomize) {
            ServiceLocator.adService().showAd(adType, placement, x, y);
        } else {
            TMDMahjongJniBase.getDelegate().showAD(adType, placement, x, y);
        }
    }

    /**
     * Closing and checking go straight to the ad service, with no delegate override unlike showAd.
     */
    public static void closeAd(int adType) {
        ServiceLocator.adService().closeAd(adType);
    }

    public static boolean checkAd(int adType, String placement) {
        return ServiceLocator.adService().checkAd(adType, placement);
    }

    /**
     * The notch check runs against the host activity.
     */
    public static boolean isIphoneX() {
        return ScreenUtil.hasNotch(ServiceLocator.activityHost().getActivity());
    }

    /**
     * Counts as a pad when the layout size class is large or bigger, or when the screen diagonal
     * is at least 7 inches; a null activity gives false.
     */
    public static boolean IsPad() {
        Activity activity = ServiceLocator.activityHost().getActivity();
        boolean isPad = false;
        if (activity != null) {
            boolean isLargeScreen = (activity.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            Display defaultDisplay = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // Each side in inches is pixels over dots per inch. For 1080 by 1920 pixels at 420 dpi
            // on both axes, the sides are about 2.57 and 4.57 inches, the diagonal about 5.25, so
            // the result depends on the layout size class alone.
            double widthSquared = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2.0d);
            // screen diagonal in inches
            double diagonal = Math.sqrt(Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2.0d) + widthSquared);
            if (isLargeScreen || diagonal >= 7.0d) {
                isPad = true;
            }
        }
        return isPad;
    }

    /**
     * Messages go out only through the delegate and are dropped when none is registered.
     */
    public static void UnitySendMessage(String objectName, String methodName, String message) {
        if (TMDMahjongJniBase.getDelegate() != null) {
            TMDMahjongJniBase.getDelegate().UnitySendMessage(objectName, methodName, message);
        }
    }

    public static String getChannel() {
        // App info is loaded lazily the first time the channel is asked for.
        if (DeviceUtil.appInfo == null) {
            DeviceUtil.loadAppInfo();
        }
        return DeviceUtil.channel;
    }

    /**
     * Runs the built-in handling for a named command, then forwards the same name and param to the
     * delegate. A JSONException while parsing param is logged and also skips the delegate call;
     * other exceptions reach the caller.
     */
    public static void customMethod(String method, String param) {
        try {
            EventChannel localNotification = EventChannel.LocalNotification;
            EventChannel crashlytics = EventChannel.TMDMahjongFBCrashlytics;
            EventChannel gpGames = EventChannel.GPGames;
            switch (method) {
                case "SubmitScore": {
                    // param must be JSON with "score_long"; "type_int" is read only when a
                    // delegate exists, because the delegate maps it to a leaderboard id. Without a
                    // delegate the id and callback name are empty strings.
                    JSONObject object = new JSONObject(param);
                    String leaderBoardId;
                    String callBackName;
                    if (TMDMahjongJniBase.getDelegate() != null) {
                        leaderBoardId = TMDMahjongJniBase.getDelegate().getLeaderBoardId(object.getInt("type_int"));
                        if (object.has("callBackName")) {
                            callBackName = object.getString("callBackName");
                        } else {
                            callBackName = "";
                        }
                    } else {
                        leaderBoardId = "";
                        callBackName = "";
                    }
                    EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
                    Long score = object.getLong("score_long");
                    if (dispatcher.isAvailable(gpGames, "SubmitScore")) {
                        dispatcher.invokeWithParams(gpGames, "SubmitScore", leaderBoardId, score, callBackName);
                    }
                    break;
                }
                case "LeaderboardScores": {
                    // An empty param, a missing "type_int", no delegate, or an empty mapped id all
                    // lead to showing every leaderboard instead of one.
                    String leaderBoardId = null;
                    if (!StringUtil.isNullOrEmpty(param)) {
                        JSONObject object = new JSONObject(param);
                        if (object.has("type_int") && TMDMahjongJniBase.getDelegate() != null) {
                            leaderBoardId = TMDMahjongJniBase.getDelegate().getLeaderBoardId(object.getInt("type_int"));
                        }
                    }
                    if (StringUtil.isNullOrEmpty(leaderBoardId)) {
                        ServiceLocator.eventDispatcher().invoke(gpGames, "LeaderboardScores", "showAllLeaderboards");
                    } else {
                        ServiceLocator.eventDispatcher().invokeWith(gpGames, "LeaderboardScores", "showLeaderboard", leaderBoardId);
                    }
                    break;
                }
                case "LoadTopScores": {
                    // These four cases share the "LeaderboardScores" handler and differ only in
                    // the sub-action text; an empty param sends null.
                    JSONObject object = !StringUtil.isNullOrEmpty(param) ? new JSONObject(param) : null;
                    ServiceLocator.eventDispatcher().invokeWith(gpGames, "LeaderboardScores", "loadTopScores", object);
                    break;
                }
                case "GetLeaderboardPlayIcon": {
                    JSONObject object = !StringUtil.isNullOrEmpty(param) ? new JSONObject(param) : null;
                    ServiceLocator.eventDispatcher().invokeWith(gpGames, "LeaderboardScores", "getLeaderboardPlayIcon", object);
                    break;
                }
                case "LoadCurrentPlayerScore": {
                    JSONObject object = !StringUtil.isNullOrEmpty(param) ? new JSONObject(param) : null;
                    ServiceLocator.eventDispatcher().invokeWith(gpGames, "LeaderboardScores", "loadCurrentPlayerScore", object);
                    break;
                }
                case "LoadPlayerCenteredScores": {
                    JSONObject object = !StringUtil.isNullOrEmpty(param) ? new JSONObject(param) : null;
                    ServiceLocator.eventDispatcher().invokeWith(gpGames, "LeaderboardScores", "loadPlayerCenteredScores", object);
                    break;
                }
                case "ShowSavedGamesUI":
                    ServiceLocator.eventDispatcher().invoke(gpGames, "GPSavedGames", "ShowSavedGamesUI");
                    break;
                case "WriteSnapshot": {
                    // The snapshot cases share the "GPSavedGames" handler the same way, with null
                    // for an empty param.
                    JSONObject object = !StringUtil.isNullOrEmpty(param) ? new JSONObject(param) : null;
                    ServiceLocator.eventDispatcher().invokeWith(gpGames, "GPSavedGames", "WriteSnapshot", object);
                    break;
                }
                case "ResolvedSnapshot": {
                    JSONObject object = !StringUtil.isNullOrEmpty(param) ? new JSONObject(param) : null;
                    ServiceLocator.eventDispatcher().invokeWith(gpGames, "GPSavedGames", "ResolvedSnapshot", object);
                    break;
                }
                case "LoadSnapshot": {
                    JSONObject object = !StringUtil.isNullOrEmpty(param) ? new JSONObject(param) : null;
                    ServiceLocator.eventDispatcher().invokeWith(gpGames, "GPSavedGames", "LoadSnapshot", object);
                    break;
                }
                case "GotoReview":
                    ServiceLocator.eventDispatcher().invoke(EventChannel.GooglePlayCore, "GotoReview", param);
                    break;
                case "LogException":
                    // LogException wraps param as the message of a new Exception, while
                    // LogExceptionStr passes the raw text.
                    ServiceLocator.eventDispatcher().invoke(crashlytics, "LogException", new Exception(param));
                    break;
                case "LogExceptionStr":
                    ServiceLocator.eventDispatcher().invoke(crashlytics, "LogExceptionStr", param);
                    break;
                case "LogPerfStart":
                    ServiceLocator.eventDispatcher().invoke(crashlytics, "LogPerfStart", param);
                    break;
                case "LogPerfStop":
                    ServiceLocator.eventDispatcher().invoke(crashlytics, "LogPerfStop", param);
                    break;
                case "LogNormal":
                    ServiceLocator.eventDispatcher().invoke(crashlytics, "LogNormal", param);
                    break;
                case "LocalNotification":
                    ServiceLocator.eventDispatcher().invoke(localNotification, "ShareText", param);
                    break;
                case "ShowSplashStatus": {
                    // parseBoolean gives true only for "true" ignoring case, so any other text
                    // hides the splash.
                    boolean showSplash = Boolean.parseBoolean(param);
                    ServiceLocator.activityHost().showSplash = showSplash;
                    break;
                }
                case "checkSubs": {
                    PayManagerBase payManager = ServiceLocator.adapterRegistry().getPayManager();
                    if (payManager != null) {
                        ((GooglePayManager) payManager).queryPurchases("subs");
                    }
                    break;
                }
                case "AdBlocking":
                    // An empty param leaves the stored flag as it was. Otherwise parseBoolean
                    // decides, so "yes" stores false, and apply writes the preference
                    // asynchronously.
                    if (!param.isEmpty()) {
                        CounterStore settings = ServiceLocator.counterStore();
                        boolean adBlocking = Boolean.parseBoolean(param);
                        Objects.requireNonNull(settings);
                        SharedPreferences preferences = DeviceUtil.getPreferences();
                        if (preferences != null) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("AdBlocking", adBlocking);
                            editor.apply();
                        }
                    }
                    break;
                case "ShowAutoDialog": {
                    // These two cases parse param without an emptiness check, so an empty or
                    // non-JSON param ends in the JSONException handler.
                    JSONObject object = new JSONObject(param);
                    ServiceLocator.eventDispatcher().invoke(localNotification, "ShowAutoDialog", object);
                    break;
                }
                case "GotoAutoPermission": {
                    JSONObject object = new JSONObject(param);
                    ServiceLocator.eventDispatcher().invoke(localNotification, "GotoAutoPermission", object);
                    break;
                }
                case "PrivacyPolicy": {
                    if (ServiceLocator.configStore() == null) {
                        break;
                    }
                    String url = null;
                    // Only the subscribe or privacy action picks a config key; any other param, or
                    // an empty configured URL, ends the case without opening anything.
                    if (param.equalsIgnoreCase(EventKeys.ACTION_SUBSCRIBE)) {
                        url = ServiceLocator.configStore().getOtherString("lib_subscribe_url");
                    } else if (param.equalsIgnoreCase(EventKeys.ACTION_PRIVACY)) {
                        url = ServiceLocator.configStore().getOtherString("lib_privacy_policy");
                    }
                    if (TextUtils.isEmpty(url)) {
                        break;
                    }
                    ActivityHost host = ServiceLocator.activityHost();
                    try {
                        ServiceLocator.uiThreadPoster().runOnUiThread(new BridgeUiTask(host, url, param, 1));
                    } catch (ActivityNotFoundException e) {
                        // no activity can handle the link, fall back to the host
                        TMDMahjongDebug.LogE("tmd_common", e);
                        host.openUrl(url);
                    }
                    break;
                }
                case "CMPPolicy":
                    // Runs the consent flow with the adapter registered as "tmd_google_cmp".
                    com.mbridge.msdk.activity.SharedHelpers.runConsentFlow(ServiceLocator.adapterRegistry().getAdapter("tmd_google_cmp"));
                    break;
                // Unknown names do nothing here but still reach the delegate below.
                default:
                    break;
            }
            if (TMDMahjongJniBase.getDelegate() != null) {
                TMDMahjongJniBase.getDelegate().customMethod(method, param);
            }
        } catch (JSONException e) {
            TMDMahjongDebug.LogE("tmd_common", "customMethod error:" + e.getMessage());
        }
    }

    /**
     * Returns a string answer for a named command. Most cases answer directly; ExitGame and
     * CheckRomHadAutoStart break out and return an empty string. Names not listed go to the
     * delegate, and any exception, such as a JSON error in CheckPermission, yields "0".
     */
    public static String customMethodByString(String method, String param) {
        try {
            // Stays empty for PrivacyPolicy when the config store is missing or param matches
            // neither action.
            String url = "";
            switch (method) {
                case "ExitGame":
                    EventDispatcher exitDispatcher = ServiceLocator.eventDispatcher();
                    // The channel has the same name as the command, and param names the action to
                    // run on it.
                    EventChannel exitChannel = EventChannel.valueOf(method);
                    if (exitDispatcher.isAvailable(exitChannel, param)) {
                        exitDispatcher.execute(exitChannel, param);
                    }
                    break;

                case "PrivacyPolicy":
                    if (ServiceLocator.configStore() != null) {
                        if (param.equalsIgnoreCase(EventKeys.ACTION_SUBSCRIBE)) {
                            url = ServiceLocator.configStore().getOtherString("lib_subscribe_url");
                        } else if (param.equalsIgnoreCase(EventKeys.ACTION_PRIVACY)) {
                            url = ServiceLocator.configStore().getOtherString("lib_privacy_policy");
                        }
                    }
                    return url;

                case "CheckPermission":
                    // Here param carries JSON with a "permission" key. The answer is the text
                    // "true" or "false".
                    return CheckPermission(new JSONObject(param).getString("permission")) ? "true" : "false";

                case "GetDeviceLevel":
                    // Tiers 0, 1 and 2 are logged, and the level is returned as decimal text, so
                    // tier 2 gives "2"; any other value is returned without a log.
                    int deviceLevel = DeviceUtil.getDeviceTier(ServiceLocator.activityHost().getActivity());
                    switch (deviceLevel) {
                        case 2:
                            TMDMahjongDebug.LogD("tmd_common", "TMDMahjongDeviceThemis TMDMahjongDeviceThemis.DEVICE_LEVEL_HIGH");
                            break;
                        case 1:
                            TMDMahjongDebug.LogD("tmd_common", "TMDMahjongDeviceThemis TMDMahjongDeviceThemis.DEVICE_LEVEL_MID");
                            break;
                        case 0:
                            TMDMahjongDebug.LogD("tmd_common", "TMDMahjongDeviceThemis TMDMahjongDeviceThemis.DEVICE_LEVEL_LOW");
                            break;
                    }
                    return String.valueOf(deviceLevel);

                case "CheckRomHadAutoStart":
                    // Opens the auto-start permission screen when the handler exists; the answer
                    // says nothing about the result.
                    EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
                    EventChannel localNotification = EventChannel.LocalNotification;
                    if (dispatcher.isAvailable(localNotification, "GotoAutoPermission")) {
                        dispatcher.execute(localNotification, "GotoAutoPermission");
                    }
                    break;

                case "GetAppVersion":
                    return getVersion();

                case "GetShareFilePath":
                    // Returns the four-letter text "null", not a Java null.
                    return "null";

                case "CMPPolicy":
                    com.mbridge.msdk.activity.SharedHelpers.runConsentFlow(ServiceLocator.adapterRegistry().getAdapter("tmd_google_cmp"));
                    // The consent flow runs as in customMethod, and the answer is "0".
                    return "0";

                default:
                    return TMDMahjongJniBase.getDelegate().customMethodByString(method, param);
            }
        } catch (Exception ex) {
            TMDMahjongDebug.LogE("tmd_common", ex);
            return "0";
        }

        // Only the ExitGame and CheckRomHadAutoStart cases reach this line.
        return "";
    }


    /**
     * A registered delegate answers alone. Otherwise namespace must be the name of an EventChannel
     * constant, since valueOf throws IllegalArgumentException for any other text and nothing here
     * catches it; the action runs when available, key goes only to the delegate, and the answer is
     * empty.
     */
    public static String customMethodByString(String namespace, String action, String key) {
        if (TMDMahjongJniBase.getDelegate() != null) {
            return TMDMahjongJniBase.getDelegate().customMethodByString(namespace, action, key);
        }
        EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
        EventChannel eventChannel = EventChannel.valueOf(namespace);
        if (dispatcher.isAvailable(eventChannel, action)) {
            dispatcher.execute(eventChannel, action);
        }
        return "";
    }

    /**
     * Either the delegate or the dispatcher handles the call, never both; as above, the dispatcher
     * path needs namespace to name an EventChannel constant.
     */
    public static void customMethod(String namespace, String action, String value) {
        if (TMDMahjongJniBase.getDelegate() != null) {
            TMDMahjongJniBase.getDelegate().customMethod(namespace, action, value);
        } else {
            EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
            dispatcher.invoke(EventChannel.valueOf(namespace), action, value);
        }
    }

    /**
     * The config ad methods go straight to the ad service with no delegate step.
     */
    public static boolean CheckConfigAd(String config) {
        return ServiceLocator.adService().checkConfigAd(config);
    }

    public static void ShowConfigAd(String config) {
        ServiceLocator.adService().showConfigAd(config);
    }

    public static void CloseConfigAd(String config) {
        ServiceLocator.adService().closeConfigAd(config);
    }

    public static void OnLoadConfigAd(String config) {
    }

    /**
     * Returns true only when PermissionCompat reports PERMISSION_GRANTED for the host activity;
     * any other answer is logged with the permission name.
     */
    public static boolean CheckPermission(String permission) {
        Activity activity = ServiceLocator.activityHost().getActivity();
        boolean granted = false;
        if (PermissionCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            TMDMahjongDebug.LogE("TMDMahjongPermissionUtils checkSelfPermission miss " + permission + " permission.");
        }
        return granted;
    }

    /**
     * Passes the load request straight to the ad service.
     */
    public static void onLoadAd(int adType, String placement) {
        ServiceLocator.adService().onLoadAd(adType, placement);
    }
}
