// Stand-in for Moloco's view transition provider (g_2) and its source (f_2).
package com.moloco.sdk.internal

import android.view.View
import animation.EventType
import transition.TransitionState

interface g_2 {
    fun getEnterState(view: View, eventType: EventType): TransitionState
    fun getExitState(view: View, eventType: EventType): TransitionState
}

open class f_2
