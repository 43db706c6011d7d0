// Stand-in for Firebase Remote Config's activated config container (only the type).
package remoteconfig;

public final class ActivatedConfig {
}
