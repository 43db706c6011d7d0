// Stand-in for Moloco's transition settings: events, edges, directions and dp values.
package animation

enum class EventType { Open, Close }

enum class Direction { Start, End, Up, Down }

enum class Edge {
    Left, Right, Top, Bottom;

    fun opposite(): Edge = when (this) {
        Left -> Right
        Right -> Left
        Top -> Bottom
        Bottom -> Top
    }
}

/** A setting that may be left unset (null value). */
class Setting<T>(@JvmField val value: T?)

/** How one event moves the view: [kind] 0 none, 1 fade out, 2 slide toward [edge]. */
class EventConfig(@JvmField val kind: Int, @JvmField val edge: Edge?)

/** Distances in dp and the preferred directions of a transition. */
class TransitionSpec(
    @JvmField val shiftX: Float = 0f,
    @JvmField val shiftY: Float = 0f,
    @JvmField val insetLeft: Float = 0f,
    @JvmField val insetRight: Float = 0f,
    @JvmField val insetTop: Float = 0f,
    @JvmField val insetBottom: Float = 0f,
    @JvmField val offsetX: Float = 0f,
    @JvmField val offsetY: Float = 0f,
    @JvmField val horizontal: Setting<Direction>? = null,
    @JvmField val horizontalFallback: Setting<Direction>? = null,
    @JvmField val vertical: Setting<Direction>? = null,
    @JvmField val verticalFallback: Setting<Direction>? = null,
)

class MenuConfig(
    @JvmField val spec: TransitionSpec,
    @JvmField val alpha: Setting<Float>,
    @JvmField val events: Map<EventType, EventConfig>,
)
