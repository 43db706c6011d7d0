// Stand-in for Firebase's global library version registry: one shared set of versions.
package versions;

import java.util.HashSet;
import java.util.Set;

public final class VersionRegistry {
    public static VersionRegistry instance;
    public final Set<VersionEntry> versions;

    public VersionRegistry(int initialCapacity) {
        versions = new HashSet<>(initialCapacity);
    }
}
