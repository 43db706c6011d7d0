package ko

import kotlinx.coroutines.channels.ProducerScope

/** A callback flow's sending side for Java callers: trySend sends an element without suspending. */
class ChannelSender(private val scope: ProducerScope<Any?>) {
    fun trySend(element: Any?): Boolean = scope.trySend(element).isSuccess
}
