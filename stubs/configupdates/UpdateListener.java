// Stand-in for Firebase Remote Config's real-time update listener.
package configupdates;

public interface UpdateListener {
    void onUpdate(ConfigUpdate update);
}
