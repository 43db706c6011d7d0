// Stand-in for Firebase Performance's registrar: its component factory.
package com.google.firebase.perf;

import com.google.firebase.components.Component;

import container.DependencyContainer;

public final class FirebasePerfRegistrar {
    private FirebasePerfRegistrar() {
    }

    public static Component a(DependencyContainer container) {
        return new Component("perf", container);
    }
}
