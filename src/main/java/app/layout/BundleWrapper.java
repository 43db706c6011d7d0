/*
 * Keeps its own shallow clone of a Bundle, so later puts or removes on the caller's bundle don't
 * appear here.
 */
package app.layout;

import android.os.Bundle;

import app.logging.Logger;

public final class BundleWrapper {
    public static final Logger logger = Logger.getInstance();
    public final Bundle bundle;

    public BundleWrapper(Bundle bundle1) {
        this.bundle = (Bundle)bundle1.clone();
    }

    public BundleWrapper() {
        this(new Bundle());
    }
}
