package app.ui2

import task.WrappedRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * An [Executor] that queues tasks and hands them to the wrapped executor,
 * starting the next one only when none is active.
 */
class SerialExecutor(
    @JvmField val executor: Executor,
    @JvmField val kind: Int,
) : Executor {

    /** Schedule [command] to run when it reaches the head of the queue. */
    override fun execute(command: Runnable) {
        // Kind 0 and the other kinds differ only in how the task is wrapped. add and offer behave
        // alike on this unbounded deque.
        when (kind) {
            0 -> synchronized(lock) {
                tasks.add(WrappedRunnable(5, this, command))
                // Hands a task over only when none is active, so tasks never overlap through this
                // executor.
                if (active == null) {
                    runNext()
                }
                Unit
            }

            else -> synchronized(lock) {
                tasks.offer(WrappedRunnable(10, command, this))
                if (active == null) {
                    runNext()
                }
                Unit
            }
        }
    }

    fun runNext() {
        synchronized(lock) {
            // poll returns null on an empty queue. That clears active, so the next execute starts
            // at once.
            val next: Runnable? = tasks.poll()
            active = next
            if (next != null) {
                executor.execute(next)
            }
        }
    }

    @JvmField
    val tasks = ArrayDeque<Runnable>()

    @JvmField
    val lock = Any()

    @JvmField
    var active: Runnable? = null
}
