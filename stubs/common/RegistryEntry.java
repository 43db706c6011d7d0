// Stand-in for the ad SDK's registry entry.
package common;

public interface RegistryEntry {
}
