// Stand-in for the CyreLio analytics SDK's tracker and timer events: keeps what it is sent instead of uploading it.
package tracking

import java.util.Collections
import org.json.JSONObject

class Tracker {
    /** Each tracked event as "name props", in order. */
    val events: MutableList<String> = Collections.synchronizedList(ArrayList())

    fun trackEvent(props: JSONObject, name: String, flush: Boolean) {
        events.add("$name $props")
    }

    companion object {
        private val instance = Tracker()

        /** Each user operation (#user_set, #user_set_once, #user_add) as "operation props", in order. */
        @JvmField val userOperations: MutableList<String> = Collections.synchronizedList(ArrayList())

        fun getInstance(): Tracker = instance

        fun trackUser(operation: String, props: JSONObject) {
            userOperations.add("$operation $props")
        }
    }
}

/** A timer's start (1), pause (2) or resume (0) at time, in elapsed-realtime ms. */
class TimerEvent(val name: String, val time: Long, val state: Int)

/** A timer's end at time; the tracker sends name with props and the timed duration. */
class TimerEndEvent(val name: String, val time: Long, val tracker: Tracker, val props: JSONObject)
