// Stand-in for the analytics SDK's session tracker: it refreshes its session every second.
package tasks

import handlers.HandlerToken
import sessions.Session
import util.HandlerUtil

class SessionTracker(@JvmField var session: Session?) {
    @JvmField var refreshes = 0

    /** Counts a refresh and posts the next one as the session's pending token, in place of the last. */
    fun refresh() {
        val current = session ?: return
        refreshes++
        (current.tokenHolder.token as HandlerToken?)?.let { HandlerUtil.handler.removeCallbacks(it.callback as Runnable) }
        val next = Runnable { refresh() }
        current.tokenHolder.token = HandlerToken(next, current)
        HandlerUtil.handler.postDelayed(next, 1000L)
    }
}
