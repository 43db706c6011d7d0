// Stand-in for the analytics SDK's session: its flags, its pending refresh token and its worker.
package sessions

import java.util.concurrent.atomic.AtomicBoolean
import util.HandlerUtil

class Session(@JvmField val entry: Entry) {
    @JvmField val prepared = AtomicBoolean()
    @JvmField val resumed = AtomicBoolean()
    @JvmField val tokenHolder = TaskHolder()

    /** Starts the worker on the main thread. */
    fun launch() {
        HandlerUtil.handler.post(entry.task)
    }

    class Entry(@JvmField val task: Worker)
}

class TaskHolder {
    @JvmField var token: Any? = null
}

/** The session's work; it counts its runs until destroyed. */
class Worker : Runnable {
    @JvmField var runs = 0
    @JvmField var destroyed = false

    override fun run() {
        if (!destroyed) runs++
    }

    fun destroy() {
        destroyed = true
    }
}
