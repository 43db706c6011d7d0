package ko

import kotlinx.coroutines.channels.ProducerScope

/** A callback flow's producer scope under its short name: n sends an element without suspending. */
class w_2(private val scope: ProducerScope<Any?>) : x_2 {
    fun n(element: Any?): Boolean = scope.trySend(element).isSuccess
}
