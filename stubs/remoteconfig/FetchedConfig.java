// Stand-in for Firebase Remote Config's fetched config container (only the type).
package remoteconfig;

public final class FetchedConfig {
}
