// Stand-in for Moloco's transition results and its when-tables over the animation enums.
package transition

/** A marker of a single-shot readiness gate. */
interface Latch

data class TransitionState(val alpha: Float, val translationX: Float, val translationY: Float)

/** Case numbers by enum ordinal (animation.EventType, EventConfig kind - 1, Edge, Direction). */
object TransitionTables {
    @JvmField val eventTypeCases = intArrayOf(1, 2)
    @JvmField val kindCases = intArrayOf(1, 2)
    // Left moves by the left inset, Right by the right one, Top up and Bottom down.
    @JvmField val edgeCases = intArrayOf(2, 1, 4, 3)
    @JvmField val directionCases = intArrayOf(1, 2, 3, 4)
}
