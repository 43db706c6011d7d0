// Stand-in for Firebase Sessions' registrar: the factories of its six components.
package com.google.firebase.sessions;

import com.google.firebase.components.Component;

import container.DependencyContainer;

/**
 * Each of the six factories just pairs a fixed name with the container in a new Component.
 */
public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Component a(DependencyContainer container) {
        return new Component("sessions", container);
    }

    public static Component b(DependencyContainer container) {
        return new Component("sessions-settings", container);
    }

    public static Component c(DependencyContainer container) {
        return new Component("sessions-datastore", container);
    }

    public static Component d(DependencyContainer container) {
        return new Component("sessions-generator", container);
    }

    public static Component e(DependencyContainer container) {
        return new Component("sessions-publisher", container);
    }

    public static Component f(DependencyContainer container) {
        return new Component("sessions-lifecycle", container);
    }
}
