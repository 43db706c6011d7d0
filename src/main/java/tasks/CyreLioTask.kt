/*
 * Steps a SessionTracker's session through its lifecycle. Kind 0 does no work itself and only
 * defers the teardown step to the main thread, so the release runs there.
 */
package tasks

import handlers.HandlerToken
import sessions.Session
import sessions.TaskHolder
import sessions.Worker
import threads.MainThread
import app.ui.Releasable
import util.HandlerUtil

// Kind 0 posts a kind 2 task to the main thread, kind 1 resumes the session, any other kind releases it
class CyreLioTask(val tracker: SessionTracker, val kind: Int) : Releasable {

    override fun run() {
        when (kind) {
            0 -> {
                MainThread.post(CyreLioTask(tracker, 2))
            }
            1 -> {
                val session: Session? = tracker.session
                if (session != null) {
                    // compareAndSet lets launch happen at most once per session even if this task
                    // runs repeatedly. launch also requires prepared, while refresh runs either
                    // way.
                    if (session.resumed.compareAndSet(false, true) && session.prepared.get()) {
                        session.launch()
                    }
                    tracker.refresh()
                }
            }
            else -> {
                val session: Session? = tracker.session
                if (session != null) {
                    val holder: TaskHolder = session.tokenHolder
                    val token = holder.token as HandlerToken?
                    if (token != null) {
                        // The pending callback is removed from the handler before the token is
                        // cleared, so it cannot fire after teardown.
                        val callback = token.callback as Runnable
                        HandlerUtil.handler.removeCallbacks(callback)
                        token.owner = null
                        holder.token = null
                    }
                    val task: Worker = session.entry.task
                    HandlerUtil.detach(task)
                    task.destroy()
                }
                // Cleared even when there was no session, which leaves the tracker with no
                // session.
                tracker.session = null
            }
        }
    }
}
