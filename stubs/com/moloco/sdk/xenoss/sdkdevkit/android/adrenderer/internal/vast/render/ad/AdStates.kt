/* Stand-in for Moloco's VAST ads (Moloco is not served): each kind of ad keeps its renderer in a. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.g_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

sealed class e0_2(@JvmField val a: g_2)

class a0_2(a: g_2) : e0_2(a)

class b0_2(a: g_2) : e0_2(a)

class c0_2(a: g_2) : e0_2(a)

class d0_2(a: g_2) : e0_2(a)

/** Kind 2, the only one made here: follows the render state of the current ad, or the initial one. */
class e_2(kind: Int, completion: Continuation<*>?) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, ad: Any?) {
        collector.emitAll((ad as e0_2?)?.a?.m() ?: flowOf(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.e_2.a))
    }
}
