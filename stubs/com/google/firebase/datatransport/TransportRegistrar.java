// Stand-in for Firebase's DataTransport registrar: its three transport factories.
package com.google.firebase.datatransport;

import com.google.firebase.components.Component;

import container.DependencyContainer;

/**
 * Each factory just pairs a fixed name with the container.
 */
public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Component a(DependencyContainer container) {
        return new Component("transport", container);
    }

    public static Component b(DependencyContainer container) {
        return new Component("transport-legacy", container);
    }

    public static Component c(DependencyContainer container) {
        return new Component("transport-backend", container);
    }
}
