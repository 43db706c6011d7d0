// Stand-in for a Firebase library's service instance: what it is and the container it was built from.
package com.google.firebase.components;

import container.DependencyContainer;

public final class Component {
    public final String name;
    public final DependencyContainer container;

    public Component(String name, DependencyContainer container) {
        this.name = name;
        this.container = container;
    }
}
