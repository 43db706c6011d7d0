package app.layout;

import android.os.Bundle;

import app.logging.Logger;

public final class BundleWrapper {
    public static final Logger logger = Logger.getInstance();
    public final Bundle bundle;

    public BundleWrapper(Bundle bundle1) {
        // Shallow copy: later put or remove calls on the caller's bundle do not show here.
        Bundle copy = (Bundle)bundle1.clone();
        this.bundle = copy;
    }

    public BundleWrapper() {
        this(new Bundle());
    }
}
