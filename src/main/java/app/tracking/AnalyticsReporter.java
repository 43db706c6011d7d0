/*
 * Tracks session time and counters, compares them against configured step lists, and sends an
 * analytics event through Firebase or a registered ad adapter when a step is reached. start()
 * stores the first launch time and schedules a PollingTask that feeds elapsed session time into
 * processConfigs; processConfigs and reportRevenueTargets are also the public entry points for
 * counts and revenue. Counters are kept both in the shared CounterStore map and in preferences, so
 * values survive restarts. Events built before the analytics adapter is ready are queued in
 * pendingBundles and drained one per tick by PollingTask, and onPause/onResume keep background
 * time out of the measured duration.
 */
package app.tracking;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.cydarex.adapter.TMDMahjongAdapterBase;
import com.cydarex.model.TMDMahjongAnalyticsConfig;
import com.cydarex.util.TMDMahjongBundle;
import com.cydarex.util.debug.TMDMahjongDebug;

import app.analytics.CounterStore;
import app.common.EventChannel;
import app.config.AnalyticsKeys;
import app.device.DeviceUtil;
import app.eval.EvaluatorHolder;
import app.expression.ExpressionEvaluator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.sourceforge.jeval.EvaluationException;

public final class AnalyticsReporter extends TMDMahjongAdapterBase
{
    /** The period of the analytics PollingTask, in ms. */
    public static final long TICK_MS = 10000L;

    /**
     * Cached readiness; once it becomes true, isSdkReady stops rechecking.
     */
    public boolean analyticsReady;
    /**
     * Raised by PollingTask around its single queued send per tick and checked before starting
     * one.
     */
    public boolean dispatching;
    public boolean enabled;
    public long lastCheckTime;
    public long lastPollTime;
    public boolean paused;
    /**
     * Milliseconds spent paused in the current window; PollingTask subtracts it from the duration
     * and then resets it to 0.
     */
    public long pausedTime;
    /**
     * Bundles created while the analytics adapter was not ready, in creation order; PollingTask
     * takes them from the front.
     */
    public final ArrayList pendingBundles;
    public long pendingCount;
    /**
     * Start of the current measuring window. Each tick moves it to the tick time, so the durations
     * passed on cover one window, not the time since launch.
     */
    public long sessionStartTime;
    private long pauseStartTime;

    public AnalyticsReporter()
    {
        analyticsReady = false;
        pendingBundles = new ArrayList();
        pendingCount = 0L;
        paused = false;
        enabled = false;
        dispatching = false;
    }

    /**
     * Starts the session at app start: stores the first launch once, and runs a PollingTask of this
     * reporter every TICK_MS on the main thread while the app runs.
     */
    public final void start()
    {
        sessionStartTime = System.currentTimeMillis();
        // The first launch time is written only while the stored value is 0, so later starts keep
        // the original.
        if (DeviceUtil.getLongPreference(AnalyticsKeys.KEY_FIRST_LAUNCH_TIME) == 0L)
        {
            DeviceUtil.saveLong(sessionStartTime, AnalyticsKeys.KEY_FIRST_LAUNCH_TIME);
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        final PollingTask task = new PollingTask(this, PollingTask.TYPE_ANALYTICS);
        // The runnable re-posts itself after each run, giving an endless TICK_MS cycle on the main
        // looper; the first run is also delayed by TICK_MS.
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                task.run();
                handler.postDelayed(this, TICK_MS);
            }
        }, TICK_MS);
    }

    /** Time in the background is left out of the session: ticks skip it and pausedTime sums it. */
    @Override
    public void onPause()
    {
        pauseStartTime = System.currentTimeMillis();
        paused = true;
    }

    @Override
    public void onResume()
    {
        // Only a pause seen by onPause is counted: pausing at 5000 and resuming at 8000 adds 3000,
        // and a resume with no pause changes nothing.
        if (paused)
        {
            pausedTime += System.currentTimeMillis() - pauseStartTime;
            paused = false;
        }
    }

    /**
     * Sends a bundle to the backend for its channel and then recycles it, so the bundle must not
     * be used after this call. FIREBASE goes to the analytics adapter if one exists; SINGULAR goes
     * to the adapter under the first registry key, or else to the one under the second. Other
     * channels, and channels whose adapter is missing, are recycled without being sent.
     */
    public static void dispatchBundle(TMDMahjongBundle tmdmahjongbundle)
    {
        int channel = tmdmahjongbundle.channel;
        if (channel == EventChannel.FIREBASE)
        {
            if (com.alibaba.fastjson2.ServiceLocator.firebaseAnalyticsAdapter() != null)
            {
                com.alibaba.fastjson2.ServiceLocator.firebaseAnalyticsAdapter().logEvent(tmdmahjongbundle.toBundle(), tmdmahjongbundle.eventName);
            }
        } else
        if (channel == EventChannel.SINGULAR)
        {
            ConcurrentHashMap adapters = com.alibaba.fastjson2.ServiceLocator.adapterRegistry().adapters;
            AdEventListener singularListener;
            if (adapters.containsKey("tmd_singular"))
            {
                singularListener = (AdEventListener) adapters.get("tmd_singular");
            } else
            {
                singularListener = null;
            }
            if (singularListener != null)
            {
                singularListener.onEvent(tmdmahjongbundle.eventName);
            } else
            {
                AdEventListener appsflyerListener = (AdEventListener) com.alibaba.fastjson2.ServiceLocator.adapterRegistry().getAdapter("tmd_appsflyer");
                if (appsflyerListener != null)
                {
                    TMDMahjongDebug.LogD("tmd_common_bi", "Appsflyer ", tmdmahjongbundle.eventName);
                    appsflyerListener.onEvent(tmdmahjongbundle.eventName);
                }
            }
        }
        tmdmahjongbundle.recycle();
    }

    /**
     * Looks up the analytics adapter only until it is found present and enabled; after that the
     * cached true is returned with no lookup.
     */
    public final boolean isSdkReady()
    {
        if (!analyticsReady)
        {
            analyticsReady = com.alibaba.fastjson2.ServiceLocator.firebaseAnalyticsAdapter() != null && com.alibaba.fastjson2.ServiceLocator.firebaseAnalyticsAdapter().enabled;
        }
        return analyticsReady;
    }

    // Accumulates revenue per threshold; once a threshold is passed the event is reported and the cache is reset.
    public final void reportRevenueTargets(TMDMahjongAnalyticsConfig config, int channel, double d)
    {
        List<Double> list;
        String prefix;
        // Only FIREBASE and SINGULAR have threshold lists; for any other channel the list stays
        // null and nothing is recorded.
        if (channel == EventChannel.FIREBASE)
        {
            list = config.GetFirebaseList();
            // The prefixes keep separate caches per channel for the same event name.
            prefix = "FF";
        } else
        if (channel == EventChannel.SINGULAR)
        {
            list = config.GetSingularList();
            prefix = "SS";
        } else
        {
            list = null;
            prefix = "";
        }
        if (list != null)
        {
            for (int k = 0; k < list.size(); k++)
            {
                double threshold = list.get(k).doubleValue();
                // Dropping the decimal point turns 0.01 into "001", so an EventName of
                // "Total_Ads_Revenue" yields "Total_Ads_Revenue_001".
                String thresholdText = String.valueOf(threshold).replace(".", "");
                String eventName = (new StringBuilder()).append(config.EventName).append("_").append(thresholdText).toString();
                String cacheKey;
                // That one event name uses a fixed cache key shared by both channels instead of a
                // prefixed key.
                if (eventName.equals("Total_Ads_Revenue_001"))
                {
                    cacheKey = "TaichiTroasCache";
                } else
                {
                    cacheKey = prefix.concat(eventName);
                }
                SharedPreferences sharedpreferences = DeviceUtil.getPreferences();
                // The running total is kept as a float in preferences and starts from 0 when there
                // are no preferences. For example, a stored 0.004 plus d = 0.007 gives about
                // 0.011, which passes a threshold of 0.01.
                float f = (float) ((sharedpreferences != null ? sharedpreferences.getFloat(cacheKey, 0.0F) : 0.0F) + d);
                double total = f;
                // The comparison is strict: a total exactly equal to the threshold is kept and
                // waits for more revenue.
                if (total > threshold)
                {
                    TMDMahjongBundle tmdmahjongbundle = TMDMahjongBundle.create("currency", "USD");
                    tmdmahjongbundle.baseBundle.putDouble("value", total);
                    tmdmahjongbundle.eventName = eventName;
                    tmdmahjongbundle.channel = EventChannel.fromIndex(channel);
                    // The bundle is queued when analytics is not ready, and the cache is reset in
                    // both cases, so each crossing is reported only once.
                    if (isSdkReady())
                    {
                        dispatchBundle(tmdmahjongbundle);
                    } else
                    {
                        pendingBundles.add(tmdmahjongbundle);
                    }
                    DeviceUtil.saveFloat(cacheKey, 0.0F);
                } else
                {
                    DeviceUtil.saveFloat(cacheKey, f);
                }
            }
        }
    }

    /**
     * Adds a count to a configured counter, compares it with the channel's next step and, on a
     * match, sends one event and advances the step index. Configs with ConditionType 50401 must
     * first pass their Evaluator expression, with d bound to the evaluator variable, before
     * anything is counted.
     */
    public final void evaluateAndReport(TMDMahjongAnalyticsConfig config, long l, int channel, double d)
    {
        if (config.ConditionType == 50401)
        {
            String expression = config.Evaluator;
            String variable = AnalyticsKeys.EVALUATOR_VARIABLE;
            boolean result = false;
            try
            {
                ExpressionEvaluator evaluator = EvaluatorHolder.evaluator;
                // The shared evaluator is reset before each use, so functions and variables from
                // an earlier config cannot leak into this expression.
                evaluator.functions.clear();
                evaluator.loadSystemFunctions();
                evaluator.variables.clear();
                evaluator.loadSystemVariables();
                String value = Double.toString(d);
                evaluator.validateName(variable);
                evaluator.variables.put(variable, value);
                String evaluated = evaluator.evaluate(expression, true);
                try
                {
                    // Only a numeric result of exactly 1.0 passes; any other value, text or parse
                    // failure counts as false.
                    result = new Double(evaluated).doubleValue() == 1.0;
                }
                catch (NumberFormatException numberformatexception)
                {
                    result = false;
                }
                TMDMahjongDebug.LogD("tmd_common", "TMDMahjongEvaluator ", expression, " ", variable, "=", value,
                        " getBooleanResult=", TMDMahjongDebug.LogStr(result));
            }
            catch (EvaluationException evaluationexception)
            {
                // An evaluation error leaves result false, so the config returns without counting.
                TMDMahjongDebug.LogE("tmd_common", "TMDMahjongEvaluator Error=" + evaluationexception.getMessage());
            }
            if (!result)
            {
                return;
            }
        }
        String countKey = config.EventKey;
        if (channel == EventChannel.SINGULAR)
        {
            countKey = config.EventSingularKey;
        }
        HashMap counters = com.alibaba.fastjson2.ServiceLocator.counterStore().counters;
        Long storedCount;
        // Counts are read from the shared map first and loaded from preferences only on first use,
        // then cached in the map.
        if (counters.containsKey(countKey))
        {
            storedCount = (Long) counters.get(countKey);
        } else
        {
            storedCount = DeviceUtil.getLongPreference(countKey);
            counters.put(countKey, storedCount);
        }
        long previousCount = storedCount;
        // Active-days configs use l as given; every other event adds l to the stored total and
        // persists the sum to the map and to preferences. For example, a stored 30000 plus l =
        // 10000 makes l 40000.
        if (!config.EventName.equals(AnalyticsKeys.EVENT_ACTIVE_DAYS))
        {
            l = previousCount + l;
            CounterStore store = com.alibaba.fastjson2.ServiceLocator.counterStore();
            Long total = l;
            store.counters.put(countKey, total);
            DeviceUtil.saveLong(total, countKey);
        }
        // The index key stores the position of the next unreported step in the channel's list.
        String indexKey = config.EventKeyIdx;
        if (channel == EventChannel.SINGULAR)
        {
            indexKey = config.EventSingularKeyIdx;
        }
        HashMap indexCounters = com.alibaba.fastjson2.ServiceLocator.counterStore().counters;
        Long storedIndex;
        if (indexCounters.containsKey(indexKey))
        {
            storedIndex = (Long) indexCounters.get(indexKey);
        } else
        {
            storedIndex = DeviceUtil.getLongPreference(indexKey);
            indexCounters.put(indexKey, storedIndex);
        }
        int index = storedIndex.intValue();
        List<Double> list;
        if (channel == EventChannel.FIREBASE)
        {
            list = config.GetFirebaseList();
        } else
        if (channel == EventChannel.SINGULAR)
        {
            list = config.GetSingularList();
        } else
        {
            list = null;
        }
        String label = channel == EventChannel.SINGULAR ? "BI Singular " : "BI Firebase ";
        // targetValue is compared against the count; labelValue is the configured step used in the event name.
        double targetValue = 0.0D;
        double labelValue;
        String suffix = "n";
        boolean reached;
        if (list != null)
        {
            // Active days are matched against every list entry, not just the current index: the
            // event is reached if l equals any entry, and the index still advances on a match.
            if (config.EventName.equals(AnalyticsKeys.EVENT_ACTIVE_DAYS))
            {
                reached = false;
                for (int j = 0; j < list.size(); j++)
                {
                    targetValue = list.get(j).doubleValue();
                    if (targetValue == l)
                    {
                        TMDMahjongDebug.LogD("tmd_common_bi", label, "Day", TMDMahjongDebug.LogStr(l));
                        reached = true;
                        break;
                    }
                }
                suffix = "d";
                labelValue = targetValue;
            } else
            if (index >= list.size())
            {
                labelValue = targetValue;
                reached = false;
            } else
            {
                targetValue = list.get(index).doubleValue();
                if (config.EventName.equals(AnalyticsKeys.EVENT_SECONDS))
                {
                    // The step is scaled by 1000 before a strict comparison: a step of 30 becomes
                    // 30000, which l = 30001 reaches.
                    double threshold = targetValue * 1000.0D;
                    suffix = "s";
                    reached = l > threshold;
                    labelValue = targetValue;
                    targetValue = threshold;
                } else
                if (!config.EventName.equals(AnalyticsKeys.EVENT_DURATION) && !config.EventName.equals(AnalyticsKeys.EVENT_SESSION_DURATION))
                {
                    // Other events need exact equality: a counter of 5 fires the step 5, and a
                    // counter of 6 does not.
                    labelValue = targetValue;
                    reached = l == targetValue;
                } else
                {
                    // Steps are scaled by 60000 with a strict comparison. A step of 5 becomes
                    // 300000; since the per-window durations from PollingTask are summed above,
                    // this is passed after about 30 ten-second windows of foreground time.
                    double threshold = 1000.0D * (60.0D * targetValue);
                    suffix = "m";
                    reached = l > threshold;
                    // With custom names, for EVENT_DURATION at TimeType 100, the last step is
                    // labelled with its value plus "m+". Example: steps [5,10,30] at index 2 give
                    // "duration_30m+".
                    if (reached && com.alibaba.fastjson2.ServiceLocator.counterStore().useCustomEventNames() && config.EventName.equals(AnalyticsKeys.EVENT_DURATION)
                            && config.TimeType == 100 && index == list.size() - 1)
                    {
                        targetValue = list.get(index).doubleValue();
                        suffix = "m+";
                    }
                    labelValue = targetValue;
                    targetValue = threshold;
                }
            }
        } else
        {
            labelValue = targetValue;
            reached = false;
        }
        if (reached)
        {
            // The step is truncated to an int for the name, so a step of 2.5 shows as 2.
            int labelNumber = (int) labelValue;
            CounterStore store = com.alibaba.fastjson2.ServiceLocator.counterStore();
            // The index advances before sending, so each step fires at most once even if its
            // bundle is only queued.
            Long nextIndex = index + 1L;
            store.counters.put(indexKey, nextIndex);
            DeviceUtil.saveLong(nextIndex, indexKey);
            // The default name is EventKey plus the step number plus the suffix; for example,
            // EventKey "play", step 5 and suffix "m" give "play5m".
            String eventName = (new StringBuilder()).append(config.EventKey).append(labelNumber).append(suffix).toString();
            // Custom names replace the default only for EVENT_COMPLETE with TimeType 102 or 100,
            // and for EVENT_DURATION with TimeType 100.
            if (com.alibaba.fastjson2.ServiceLocator.counterStore().useCustomEventNames())
            {
                String configEventName = config.EventName;
                String completeEvent = AnalyticsKeys.EVENT_COMPLETE;
                if (configEventName.equalsIgnoreCase(completeEvent))
                {
                    if (config.TimeType == 102)
                    {
                        eventName = (new StringBuilder()).append("firstday_complete_").append(labelNumber).toString();
                    } else
                    if (config.TimeType == 100)
                    {
                        eventName = (new StringBuilder()).append("game_complete_").append(labelNumber).toString();
                    }
                } else
                if (config.EventName.equalsIgnoreCase(AnalyticsKeys.EVENT_DURATION) && config.TimeType == 100)
                {
                    eventName = (new StringBuilder()).append("duration_").append(labelNumber).append(suffix).toString();
                }
            }
            // The target parameter carries the compared value as an int: the scaled threshold for
            // seconds and duration events, the matched entry for active days, and the raw step
            // otherwise.
            TMDMahjongBundle tmdmahjongbundle = TMDMahjongBundle.create(AnalyticsKeys.PARAM_TARGET, String.valueOf((int) targetValue));
            tmdmahjongbundle.eventName = eventName;
            tmdmahjongbundle.channel = EventChannel.fromIndex(channel);
            if (isSdkReady())
            {
                dispatchBundle(tmdmahjongbundle);
            } else
            {
                pendingBundles.add(tmdmahjongbundle);
            }
            TMDMahjongDebug.LogD("tmd_common_bi", label, eventName, " targetValue=", TMDMahjongDebug.LogStr(Double.valueOf(targetValue)),
                    " targetValue2=", TMDMahjongDebug.LogStr(Double.valueOf(labelValue)), ",curCount =",
                    TMDMahjongDebug.LogStr(l));
        }
    }

    /**
     * Runs every config registered for eventName whose Status is 1, on each channel that has a
     * step list. TimeType 100 and 101 always run; 102 runs only while time lies within TimeValue
     * hours of the first launch (a TimeValue of 24 gives 86400000 ms), and a time of 0 means now.
     * Other TimeType values are skipped.
     */
    public final void processConfigs(String eventName, long count, long time, double value)
    {
        List configs = com.alibaba.fastjson2.ServiceLocator.counterStore().getConfigs(eventName);
        if (configs != null)
        {
            for (int i = 0; i < configs.size(); i++)
            {
                TMDMahjongAnalyticsConfig config = (TMDMahjongAnalyticsConfig)configs.get(i);
                if (config.Status == 1)
                {
                    if (config.TimeType == 100 || config.TimeType == 101)
                    {
                        if (config.GetFirebaseList() != null)
                        {
                            evaluateAndReport(config, count, EventChannel.FIREBASE, value);
                        }
                        if (config.GetSingularList() != null)
                        {
                            evaluateAndReport(config, count, EventChannel.SINGULAR, value);
                        }
                    } else
                    if (config.TimeType == 102)
                    {
                        long firstLaunchTime = DeviceUtil.getLongPreference(AnalyticsKeys.KEY_FIRST_LAUNCH_TIME);
                        if (time == 0L)
                        {
                            time = System.currentTimeMillis();
                        }
                        if (time - firstLaunchTime <= config.TimeValue * 3600000L)
                        {
                            if (config.GetFirebaseList() != null)
                            {
                                evaluateAndReport(config, count, EventChannel.FIREBASE, value);
                            }
                            if (config.GetSingularList() != null)
                            {
                                evaluateAndReport(config, count, EventChannel.SINGULAR, value);
                            }
                        }
                    }
                }
            }

        }
    }
}
