/*
 * Receives app events and forwards them to analytics. onEvent dispatches on the event's action
 * string and turns bundles or JSON into property objects. It then routes them either to
 * NativeBridge for name-only tracking or to the Tracker instance for events with properties,
 * user-property updates and timers. Timer actions are posted on the EventBus with an
 * elapsed-realtime timestamp. Three JSONObject fields keep state across events, so properties
 * merged by earlier events are resent with later ones. onEvent logs and swallows exceptions rather
 * than letting them propagate.
 */
package cyrelio

import android.os.SystemClock
import bridge.NativeBridge
import com.cydarex.event.TMDMahjongEvent
import com.cydarex.util.TMDMahjongBundle
import com.cydarex.util.debug.TMDMahjongDebug.LogD
import com.cydarex.util.debug.TMDMahjongDebug.LogE
import com.cydarex.util.debug.TMDMahjongDebug.LogStr
import dispatch.EventBus
import app.tracking.ParamEventListener
import org.json.JSONException
import org.json.JSONObject
import tracking.TimerEndEvent
import tracking.TimerEvent
import tracking.Tracker
import track.TrackApi

class CyreLioTracker : ParamEventListener(), TrackApi {
    /**
     * Created on first use and not reset anywhere in this class, so each merged bundle adds or
     * overwrites keys and the whole accumulated object is resent; e.g. bundles {a:1} then {b:2}
     * send {a:1,b:2} the second time.
     */
    var pendingUserProps: JSONObject? = null
    var eventPrefix: String? = ""
    /**
     * Gathers every pair from LogActionPublicEventJson events; in this class it is only filled and
     * logged.
     */
    val loggedProps = JSONObject()
    /**
     * Grows across UserPropertiesNBundle events in the same way as pendingUserProps and is resent
     * whole with #user_set each time.
     */
    val bundleProps = JSONObject()

    init {
        logVersionName("tmd_cyrelio", "com.cydarex.cyrelio.BuildConfig")
    }

    companion object {
        /**
         * Exposed to Java as a plain static field; this class does not assign it.
         */
        @JvmField var instance: CyreLioTracker? = null

        /**
         * Sends props with the #user_set_once operation, ignores null input and logs any exception
         * instead of throwing it. setUserProperties and addUserProperties follow the same pattern
         * with #user_set and #user_add.
         */
        @JvmStatic fun setUserPropertiesOnce(props: JSONObject?) {
            if (props == null) return
            try {
                LogD("tmd_cyrelio", "userSetOnce:", LogStr(props))
                Tracker.Companion.getInstance()
                Tracker.trackUser("#user_set_once", props)
            } catch (e: Exception) {
                LogE("tmd_cyrelio", e)
            }
        }

        @JvmStatic fun setUserProperties(props: JSONObject?) {
            if (props == null) return
            try {
                LogD("tmd_cyrelio", "userSet:", LogStr(props))
                Tracker.Companion.getInstance()
                Tracker.trackUser("#user_set", props)
            } catch (e: Exception) {
                LogE("tmd_cyrelio", e)
            }
        }

        @JvmStatic fun addUserProperties(props: JSONObject?) {
            if (props == null) return
            try {
                LogD("tmd_cyrelio", "userAdd:", LogStr(props))
                Tracker.Companion.getInstance()
                Tracker.trackUser("#user_add", props)
            } catch (e: Exception) {
                LogE("tmd_cyrelio", e)
            }
        }
    }

    fun setUserPropertiesOnceFromBundle(bundle: TMDMahjongBundle?) {
        try {
            // A null bundle still creates the map, but nothing is sent.
            if (pendingUserProps == null) {
                pendingUserProps = JSONObject()
            }
            if (bundle != null) {
                for (key in bundle.baseBundle.keySet()) {
                    val value = bundle.baseBundle.get(key)
                    pendingUserProps!!.put(key, value)
                }
                setUserPropertiesOnce(pendingUserProps)
            }
        } catch (e: Exception) {
            LogE("tmd_cyrelio", e)
        }
    }

    override fun onEvent(event: TMDMahjongEvent) {
        try {
            // Any action not matched below falls to the else branch and is tracked by name alone,
            // as Track is.
            when (event.mEventAction) {
                "Track" -> {
                    val eventName = event.getString(0)
                    LogD("tmd_cyrelio", "track:", eventName)
                    NativeBridge.track(eventName)
                }
                "TrackNBundle" -> {
                    // A wrong type here throws ClassCastException, which the inner JSONException
                    // catch does not handle, so the outer catch logs it.
                    val bundle = event.getObject(1) as TMDMahjongBundle
                    val eventName = event.getString(0)
                    val baseBundle = bundle.baseBundle
                    try {
                        // A null or empty bundle leaves props null, so onEventWithParams tracks
                        // the name alone through NativeBridge.
                        val props: JSONObject?
                        if (baseBundle != null && !baseBundle.isEmpty()) {
                            props = JSONObject()
                            for (key in baseBundle.keySet()) {
                                props.put(key, baseBundle.get(key))
                            }
                        } else {
                            props = null
                        }
                        onEventWithParams(eventName, props)
                    } catch (e: JSONException) {
                        LogE("tmd_cyrelio", e)
                    }
                }
                "LogActionPublicEventJson" -> {
                    val json = event.getObject(0) as JSONObject
                    try {
                        val keys: Iterator<*> = json.keys()
                        while (keys.hasNext()) {
                            val key = keys.next() as String
                            val value = json.get(key)
                            try {
                                loggedProps.put(key, value)
                                LogD("tmd_cyrelio", " L ", LogStr(loggedProps))
                            } catch (e: Exception) {
                                LogE("tmd_cyrelio", e)
                            }
                        }
                    } catch (e: Exception) {
                        LogE("tmd_cyrelio", e)
                    }
                }
                "TrackJson" -> {
                    // A null object passes straight through and is tracked by name only.
                    val props = event.getObject(1) as JSONObject?
                    onEventWithParams(event.getString(0), props)
                }
                "TrackTimerJson" -> {
                    // The action is read with the no-index getString overload, unlike the name and
                    // props at indices 1 and 2. An action that matches none of the four cases
                    // posts nothing.
                    val action = event.getString()
                    val name = event.getString(1)
                    val props = event.getObject(2) as JSONObject?
                    when (action) {
                        "trackTimerStart" -> {
                            Tracker.Companion.getInstance()
                            // elapsedRealtime is monotonic and keeps counting during deep sleep,
                            // so timestamps are not shifted by wall-clock changes.
                            val time = SystemClock.elapsedRealtime()
                            EventBus.getInstance().post(TimerEvent(name, time, 1))
                        }
                        "trackTimerPause" -> {
                            Tracker.Companion.getInstance()
                            val time = SystemClock.elapsedRealtime()
                            EventBus.getInstance().post(TimerEvent(name, time, 2))
                        }
                        "trackTimerResume" -> {
                            Tracker.Companion.getInstance()
                            val time = SystemClock.elapsedRealtime()
                            EventBus.getInstance().post(TimerEvent(name, time, 0))
                        }
                        "trackTimerEnd" -> {
                            val tracker = Tracker.Companion.getInstance()
                            val time = SystemClock.elapsedRealtime()
                            // props must be non-null here. A null throws at the !! before anything
                            // is posted, the outer catch logs it, and no end event is sent.
                            EventBus.getInstance().post(TimerEndEvent(name, time, tracker, props!!))
                        }
                    }
                }
                "UserPropertiesOnceNBundle" -> setUserPropertiesOnceFromBundle(event.getObject(0) as TMDMahjongBundle?)
                "UserPropertiesOnceJson" -> setUserPropertiesOnce(event.getObject(0) as JSONObject?)
                "UserPropertiesNBundle" -> {
                    // A null or wrongly typed object throws here and is logged by the outer catch.
                    // A null baseBundle sends nothing.
                    val bundle = event.getObject(0) as TMDMahjongBundle
                    val baseBundle = bundle.baseBundle
                    if (baseBundle != null) {
                        for (key in baseBundle.keySet()) {
                            val value = baseBundle.get(key)
                            try {
                                // A failure on one key is logged, and the loop continues with the
                                // remaining keys.
                                bundleProps.put(key, value)
                            } catch (e: Exception) {
                                LogE("tmd_cyrelio", e)
                            }
                        }
                        setUserProperties(bundleProps)
                    }
                }
                "UserPropertiesJson" -> setUserProperties(event.getObject(0) as JSONObject?)
                "UserPropertiesAdd" -> {
                    val bundle = event.getObject(0) as TMDMahjongBundle
                    val baseBundle = bundle.baseBundle
                    // A fresh object per event, so increments from earlier events are not sent
                    // again, unlike the accumulated user_set maps.
                    val props = JSONObject()
                    if (baseBundle != null) {
                        try {
                            for (key in baseBundle.keySet()) {
                                val value = baseBundle.get(key)
                                props.put(key, value)
                            }
                            addUserProperties(props)
                        } catch (e: Exception) {
                            LogE("tmd_cyrelio", e)
                        }
                    }
                }
                "UserPropertiesAddJson" -> addUserProperties(event.getObject(0) as JSONObject?)
                else -> {
                    val eventName = event.getString(0)
                    LogD("tmd_cyrelio", "track:", eventName)
                    NativeBridge.track(eventName)
                }
            }
        } catch (e: Exception) {
            LogE("tmd_cyrelio", e)
        }
    }

    /**
     * Picks the transport by whether properties exist. With none, only the name goes to
     * NativeBridge. Otherwise the Tracker instance receives the props, the name and a false flag.
     */
    override fun onEventWithParams(name: String, props: JSONObject?) {
        if (props == null) {
            LogD("tmd_cyrelio", "track:", name)
            NativeBridge.track(name)
        } else {
            LogD("tmd_cyrelio", "track:", name, ", params:", LogStr(props))
            Tracker.Companion.getInstance().trackEvent(props, name, false)
        }
    }
}
