// Stand-in for Firebase's component container: the instances it holds of a type.
package container;

import core.QualifiedType;

import java.util.Set;

public interface DependencyContainer {
    Set<?> getAll(QualifiedType type);
}
