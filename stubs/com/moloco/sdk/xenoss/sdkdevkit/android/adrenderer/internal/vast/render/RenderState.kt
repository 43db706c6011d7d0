/* Stand-in for Moloco's VAST render state (Moloco is not served): g_2 gives a state flow, e_2.a is the state before any ad. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import kotlinx.coroutines.flow.StateFlow

interface g_2 {
    fun m(): StateFlow<*>
}

class e_2 private constructor() {
    companion object {
        @JvmField
        val a = e_2()
    }
}
