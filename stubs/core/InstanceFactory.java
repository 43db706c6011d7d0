// Stand-in for Firebase's component factory: builds a component's instance from the container.
package core;

import container.DependencyContainer;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
