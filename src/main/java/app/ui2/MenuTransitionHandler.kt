package app.ui2

import android.view.View
import animation.Direction
import animation.Edge
import animation.EventConfig
import animation.EventType
import animation.MenuConfig
import animation.TransitionSpec
import base.Empty
import com.moloco.sdk.internal.f_2
import com.moloco.sdk.internal.g_2
import core.Unset
import menu.MenuBuilder
import menu.MenuPresenterCallback
import transition.Latch
import transition.TransitionState
import transition.TransitionTables
import util.toPx

/**
 * Combines a toolbar menu presenter callback, a single-shot readiness gate and
 * a view transition provider in one class.
 */
class MenuTransitionHandler : MenuPresenterCallback, g_2, Latch {

    /**
     * Marks the gate as ready and wakes all waiting threads.
     * @return `false` if the gate was already ready
     */
    fun tryMarkReady(): Boolean {
        synchronized(this) {
            if (ready) {
                return false
            }
            // Only the first call after a reset signals. Later calls return false without waking
            // anyone.
            ready = true
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            (this as java.lang.Object).notifyAll()
            return true
        }
    }

    /**
     * Resets readiness so the next cycle must wait again.
     */
    fun reset() {
        synchronized(this) {
            ready = false
        }
    }

    /**
     * Blocks the calling thread until readiness is signalled.
     */
    @Throws(InterruptedException::class)
    fun awaitReady() {
        synchronized(this) {
            // Looping rechecks the flag after spurious wakeups or a reset that happens before this
            // thread runs again.
            while (!ready) {
                @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                (this as java.lang.Object).wait()
            }
        }
    }

    /**
     * Blocks the calling thread (tolerating interruptions) until readiness is signalled.
     */
    fun awaitReadyUninterruptibly() {
        synchronized(this) {
            var interrupted = false
            while (!ready) {
                try {
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    (this as java.lang.Object).wait()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
            // The interrupt is restored once ready, so the caller still sees it.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * @return `true` once readiness has been signalled.
     */
    fun isReady(): Boolean = synchronized(this) { ready }

    /**
     * Computes the enter state for [eventType]: alpha and shift from the config,
     * or an edge-driven offset taken from the event's settings.
     */
    override fun getEnterState(view: View, eventType: EventType): TransitionState {
        // The target must be a MenuConfig; any other target, including null, makes this cast
        // throw.
        val resolvedTarget = this.target as MenuConfig
        val spec = resolvedTarget.spec
        // Ordinals the table does not map read as 0 and end in NoWhenBranchMatchedException.
        return when (TransitionTables.eventTypeCases[eventType.ordinal]) {
            1 -> {
                // An unset alpha enters fully opaque.
                val alpha = resolvedTarget.alpha.value ?: 1.0f
                val context = view.context
                TransitionState(alpha, context.toPx(spec.shiftX), context.toPx(spec.shiftY))
            }
            2 -> {
                val eventConfig = resolvedTarget.events[eventType] as EventConfig?
                val kind = eventConfig?.kind ?: 0
                // Enter starts from the opposite of the configured edge, while exit uses the edge
                // itself. With no event config the edge stays null and the view keeps its current
                // state.
                val edge = if (eventConfig != null) (eventConfig.edge ?: Edge.Left).opposite() else null
                view.computeTransition(spec, kind, edge)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Computes the exit state for [eventType]: an edge-driven offset taken from the
     * event's settings, or the view's current state.
     */
    override fun getExitState(view: View, eventType: EventType): TransitionState =
        when (TransitionTables.eventTypeCases[eventType.ordinal]) {
            1 -> {
                val eventConfig = (this.target as MenuConfig).events[eventType] as EventConfig?
                val spec = (this.target as MenuConfig).spec
                val kind = eventConfig?.kind ?: 0
                // A missing edge defaults to Left. With no config, kind 0 leads to the current
                // state.
                val edge = if (eventConfig != null) eventConfig.edge ?: Edge.Left else null
                view.computeTransition(spec, kind, edge)
            }
            2 -> view.currentState()
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Reports the opened menu to the window callback.
     * @return always `true`
     */
    override fun onMenuOpened(menu: MenuBuilder?): Boolean {
        // 108 is the support action bar's panel feature id
        (this.target as MenuTarget).callback.onMenuOpened(108, menu)
        return true
    }

    /**
     * Dismisses the toolbar's popup menus and reports the closed panel;
     * [ready] guards against re-entrant calls.
     */
    override fun onCloseMenu(menu: MenuBuilder?, allMenusAreClosing: Boolean) {
        if (ready) {
            return
        }
        // Set before dismissing, so a nested close during dismissal returns early instead of
        // dismissing twice.
        ready = true
        val actionMenuView = (this.target as MenuTarget).menu.menuHolder.menuView
        if (actionMenuView != null) {
            val menuPresenter = actionMenuView.u
            if (menuPresenter != null) {
                menuPresenter.hideOverflow()
                val menuHelper = menuPresenter.overflowPopup
                if (menuHelper != null && menuHelper.isShowing()) {
                    menuHelper.popup.dismiss()
                }
            }
        }
        (this.target as MenuTarget).callback.onPanelClosed(108, menu)
        // Cleared so the next close is handled. This shares the flag read by the readiness gate.
        ready = false
    }

    /**
     * Captures the current alpha and translation of the view, with alpha 0 once ready.
     */
    fun View.currentState(): TransitionState = TransitionState(
        if (ready) 0.0f else this.alpha,
        translationX,
        translationY,
    )

    /**
     * Computes the state for the given [kind] and [edge], using the insets, offsets
     * and horizontal/vertical directions of [spec].
     */
    fun View.computeTransition(
        spec: TransitionSpec,
        kind: Int,
        edge: Edge?,
    ): TransitionState {
        // Kinds index kindCases from 1. Kind 0 means no entry and yields the current state. Values
        // outside 0..kindCases.size throw.
        val targetKind = if (kind == 0) -1 else TransitionTables.kindCases[kind - 1]
        if (targetKind == 1) {
            return TransitionState(0.0f, translationX, translationY)
        }
        if (targetKind != 2 || edge == null) {
            return currentState()
        }
        val insetLeft = context.toPx(spec.insetLeft)
        val insetRight = context.toPx(spec.insetRight)
        val insetTop = context.toPx(spec.insetTop)
        val insetBottom = context.toPx(spec.insetBottom)
        val offsetX = context.toPx(spec.offsetX)
        val offsetY = context.toPx(spec.offsetY)
        val edgeCase = TransitionTables.edgeCases[edge.ordinal]
        // The primary direction wins over the fallback. With neither, the policy is -1 and X stays
        // unchanged.
        val horizontalFallback = spec.horizontal ?: spec.horizontalFallback
        val horizontalPolicy = (horizontalFallback?.value as Direction?)
            ?.let { TransitionTables.directionCases[it.ordinal] } ?: -1
        val resolvedX = when (edgeCase) {
            1 -> when (horizontalPolicy) {
                // With offsetX 10px and insetRight 4px, policy 1 gives -14px and policy 2 gives
                // 6px.
                1 -> -offsetX - insetRight
                2 -> (offsetX - insetRight)
                else -> (translationX)
            }
            2 -> when (horizontalPolicy) {
                1 -> -offsetX - insetLeft
                2 -> (offsetX - insetLeft)
                else -> (translationX)
            }
            else -> (translationX)
        }
        val verticalFallback = spec.vertical ?: spec.verticalFallback
        val verticalPolicy = (verticalFallback?.value as Direction?)
            ?.let { TransitionTables.directionCases[it.ordinal] } ?: -1
        // Only edge cases 3 and 4 move Y, and only when the vertical policy is 3 or 4.
        val resolvedY = when (edgeCase) {
            3 -> when {
                verticalPolicy == 3 || verticalPolicy == 4 -> offsetY - insetBottom
                else -> (translationY)
            }
            4 -> when {
                verticalPolicy == 3 || verticalPolicy == 4 -> -offsetY - insetTop
                else -> (translationY)
            }
            else -> (translationY)
        }
        // Alpha is kept here. Only the translation moves.
        return TransitionState(this.alpha, resolvedX, resolvedY)
    }

    @JvmField
    var kind: Int

    @JvmField
    var target: Any? = null

    @JvmField
    var ready: Boolean = false

    /**
     * @param target the object this handler works on
     * @param kind the role of this instance
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * @param source the source this handler works on
     */
    constructor(source: f_2?) {
        // Kind 3 has no branch in these methods, and its target is an f_2, not a MenuConfig or
        // MenuTarget.
        this.kind = 3
        this.target = source
    }

    /**
     * @param config the transition settings
     * @param ready the initial readiness
     */
    constructor(config: MenuConfig?, ready: Boolean) {
        this.kind = 6
        this.target = config
        this.ready = ready
    }

    /**
     * @param value the value held by this instance
     * @param ready the initial readiness
     */
    constructor(value: Float?, ready: Boolean) {
        this.kind = 2
        this.ready = ready
        this.target = value
    }

    /**
     * Kind 4 targets [Unset], kind 5 keeps no target, any other value becomes kind 1 targeting [Empty].
     */
    constructor(kind: Int) {
        // Kind 5 leaves the target null, so methods that cast the target throw for it.
        when (kind) {
            4 -> {
                this.kind = 4
                this.target = Unset
            }
            5 -> {
                this.kind = 5
            }
            else -> {
                this.kind = 1
                this.target = Empty
            }
        }
    }
}
