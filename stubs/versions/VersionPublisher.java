// Stand-in for Firebase's user-agent publisher: the container's library versions and the shared registry.
package versions;

import java.util.Set;

public final class VersionPublisher {
    public final Set<?> versions;
    public final VersionRegistry registry;

    public VersionPublisher(Set<?> versions, VersionRegistry registry) {
        this.versions = versions;
        this.registry = registry;
    }
}
