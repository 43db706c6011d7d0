/*
 * Sends ad revenue, named events, JSON data and purchase revenue to the Singular SDK, and
 * separately stores a user test group. onAdRevenue keeps only events typed "AdRevenue" and loads
 * remote revenue rules into cachedRules once a non-empty string is available. It then scales or
 * drops the revenue before building and reporting Singular ad data. sendUserProperties is a static
 * path that broadcasts the group on three event channels and saves it in shared preferences.
 */
package singular;

import android.content.SharedPreferences;

import app.dispatch.EventChannel;

import callback.MessageCallback;

import com.singular.sdk.Singular;
import com.cydarex.ad.data.TMDMahjongAdRevenueData;
import com.cydarex.singular.TMDMahjongSingularData;
import com.cydarex.util.TMDMahjongBundle;
import com.cydarex.util.debug.TMDMahjongDebug;

import java.util.Objects;

import org.json.JSONObject;

import remoteconfig.RemoteConfigKeys;

import app.tracking.AdEventListener;

import app.device.DeviceUtil;
import app.device.StringUtil;

public final class SingularAdRevenueReporter extends AdEventListener
{
    public SingularAdRevenueReporter()
    {
        logVersionName("tmd_singular", "com.cydarex.singular.BuildConfig");
    }

    public static SingularAdRevenueReporter instance;
    public MessageCallback primaryCallback;
    public MessageCallback secondaryCallback;
    /**
     * Null until a non-empty rules string has been parsed; once set, it is never reloaded for the
     * life of this object.
     */
    public com.alibaba.fastjson2.JSONObject cachedRules;

    /**
     * Records the group only when none is stored, or when going from a stored A to B or C; any
     * other change is ignored. Example: stored A with new C sends and saves C, while stored C with
     * new B does nothing. groupName must be non-null when A is stored.
     */
    public static void sendUserProperties(String groupName)
    {
        // Unavailable preferences leave this empty, which counts as no stored group.
        String abGroup = "";
        SharedPreferences preferences = DeviceUtil.getPreferences();
        if(preferences != null) {
            abGroup = preferences.getString(RemoteConfigKeys.USER_GROUP, "");
        }
        if(StringUtil.isNullOrEmpty(abGroup) || (abGroup.equals("A") && (groupName.equals("B") || groupName.equals("C"))))
        {
            TMDMahjongBundle bundle = TMDMahjongBundle.create(RemoteConfigKeys.USER_GROUP, groupName);
            com.alibaba.fastjson2.ServiceLocator.eventDispatcher().invoke(EventChannel.FirebaseEvent, "UserPropertiesNBundle", bundle);
            com.alibaba.fastjson2.ServiceLocator.eventDispatcher().invoke(EventChannel.CyreLio, "UserPropertiesNBundle", bundle);
            com.alibaba.fastjson2.ServiceLocator.eventDispatcher().invoke(EventChannel.ShuShuEvent, "UserPropertiesNBundle", bundle);
            // Recycled only after all three channels have been given the bundle.
            bundle.recycle();

            // If preferences are unavailable, the events still go out but nothing is saved, so a
            // later call sends them again.
            SharedPreferences sharedPreferences = DeviceUtil.getPreferences();
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(RemoteConfigKeys.USER_GROUP, groupName);
                editor.apply();
            }
        }
    }

    @Override
    public void onAdRevenue(TMDMahjongAdRevenueData adRevenueData)
    {
        // Objects.equals lets a null eventType reach this early return instead of throwing.
        if(!Objects.equals(adRevenueData.eventType, "AdRevenue"))
        {
            return;
        }

        double revenue = adRevenueData.revenue;

        // An empty string leaves cachedRules null, so the lookup is tried again on the next event.
        if (cachedRules == null && com.alibaba.fastjson2.ServiceLocator.firebaseAnalyticsAdapter() != null) {
            String jsonData = com.alibaba.fastjson2.ServiceLocator.firebaseAnalyticsAdapter().getRemoteConfigString(RemoteConfigKeys.REVENUE_RULES);
            if (!jsonData.isEmpty()) {
                cachedRules = com.alibaba.fastjson2.JSON.parseObject(jsonData);
            }
        }

        if (cachedRules != null) {
            // A missing key leaves 0, which turns that rule off.
            double rwTimes = 0.0d;
            if (cachedRules.containsKey(RemoteConfigKeys.REVENUE_MULTIPLIER)) {
                rwTimes = cachedRules.getDoubleValue(RemoteConfigKeys.REVENUE_MULTIPLIER);
            }
            double rwValues = 0.0d;
            if (cachedRules.containsKey(RemoteConfigKeys.REVENUE_THRESHOLD)) {
                rwValues = cachedRules.getDoubleValue(RemoteConfigKeys.REVENUE_THRESHOLD);
            }
            // A positive multiplier wins and the threshold is not checked, so revenue 0.002 times
            // 1.5 reports 0.003. Without one and with threshold 5, revenue 0.004 is 4 per thousand
            // and becomes 0, while 0.006 is 6 and is kept.
            if (rwTimes > 0.0d) {
                revenue = adRevenueData.revenue * rwTimes;
            } else if (rwValues > 0.0d && !(1000.0d * revenue > rwValues)) {
                // Revenue per thousand impressions at or below the threshold is not reported
                revenue = 0.0d;
            }
        }

        // Catches zeroed revenue as well as zero or negative input, so nothing non-positive
        // reaches Singular.
        if(revenue <= 0) {
            TMDMahjongDebug.LogD("tmd_singular", "not report");
            return;
        }

        // The optional fields below are attached only when non-null and non-empty.
        TMDMahjongSingularData singularData = TMDMahjongSingularData.Create();
        singularData.setSingularAdData(adRevenueData.adPlatform, adRevenueData.currency, revenue);

        if(!StringUtil.isNullOrEmpty(adRevenueData.adUnitId))
        {
            singularData.withAdUnitId(adRevenueData.adUnitId);
        }

        if(!StringUtil.isNullOrEmpty(adRevenueData.adGroupId))
        {
            singularData.withAdGroupId(adRevenueData.adGroupId);
        }

        if(!StringUtil.isNullOrEmpty(adRevenueData.networkName))
        {
            singularData.withNetworkName(adRevenueData.networkName);
        }

        if(!StringUtil.isNullOrEmpty(adRevenueData.adType))
        {
            singularData.withAdType(adRevenueData.adType);
        }

        if(!StringUtil.isNullOrEmpty(adRevenueData.impressionId))
        {
            singularData.withImpressionId(adRevenueData.impressionId);
        }

        if(!StringUtil.isNullOrEmpty(adRevenueData.placementId))
        {
            singularData.withPlacementId(adRevenueData.placementId);
        }

        if(!StringUtil.isNullOrEmpty(adRevenueData.adPlacementName))
        {
            singularData.withAdPlacementName(adRevenueData.adPlacementName);
        }

        // Guarded so the ad data is turned into a string only when debug is on.
        if(TMDMahjongDebug.IsDebug())
            TMDMahjongDebug.LogD("tmd_singular", singularData.GetSingularAdData().toString());

        Singular.adRevenue(singularData.GetSingularAdData());
        // Recycled only after Singular.adRevenue has used the ad data.
        singularData.recycle();
    }

    @Override
    public void onEvent(String eventName)
    {
        Singular.event(eventName);
    }

    @Override
    public void onData(JSONObject data)
    {
        // Every JSON payload goes out under the fixed event name AdRevenue, whatever it holds.
        Singular.eventJSON("AdRevenue", data);
    }

    @Override
    public void onRevenue(String currency, double amount, Object rawProductReceipt)
    {
        TMDMahjongDebug.LogD("tmd_singular", "currency=", currency, "amount=", TMDMahjongDebug.LogStr(amount));
        // Purchase revenue passes through unchanged; the remote rules used in onAdRevenue do not
        // apply here.
        Singular.revenue(currency, amount, rawProductReceipt);
    }
}
