/* Stand-in for a task queue's coroutine block (the library is not served): waits for the task before it, then runs the block. */
package queue

import app.pay.dispatch.ServiceHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class QueueTask(
    private val block: suspend () -> Unit,
    private val previous: ServiceHelper,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (previous.state as Job?)?.join()
        block()
    }
}
