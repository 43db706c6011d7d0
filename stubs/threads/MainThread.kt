// Stand-in for the analytics SDK's main-thread poster.
package threads

import util.HandlerUtil

object MainThread {
    fun post(task: Runnable) {
        HandlerUtil.handler.post(task)
    }
}
