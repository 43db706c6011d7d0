// Stand-in for Firebase Installations' registrar: its component factory.
package com.google.firebase.installations;

import com.google.firebase.components.Component;

import container.DependencyContainer;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Component a(DependencyContainer container) {
        return new Component("installations", container);
    }
}
