// Stand-in for Firebase A/B Testing's registrar: its component factory.
package com.google.firebase.abt.component;

import com.google.firebase.components.Component;

import container.DependencyContainer;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static Component a(DependencyContainer container) {
        return new Component("abt", container);
    }
}
