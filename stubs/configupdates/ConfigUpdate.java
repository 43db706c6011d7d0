// Stand-in for Firebase Remote Config's real-time update (only the type).
package configupdates;

public final class ConfigUpdate {
}
