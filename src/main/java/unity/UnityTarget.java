package unity;

/**
 * The game object in the Unity scene that receives the bridge's messages.
 */
public final class UnityTarget {
    public static final String gameObject = "JniService";

    private UnityTarget() {
    }
}
