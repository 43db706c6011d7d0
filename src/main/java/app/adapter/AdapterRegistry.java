package app.adapter;

import billing.PayManagerBase;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The modules (adapters) of the app by name, such as "tmd_ad".
 */
public final class AdapterRegistry {
    public final ConcurrentHashMap<String, Object> adapters = new ConcurrentHashMap<>();

    /** Registers module under name, in place of an earlier one. */
    public void addAdapters(String name, Object module) {
        adapters.put(name, module);
    }

    /**
     * Returns the module registered under name, or null, typed as the caller needs it.
     */
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(String name) {
        return (T) adapters.get(name);
    }

    /** The pay module, registered as "tmd_google_pay"; null while there is none. */
    public PayManagerBase getPayManager() {
        return getAdapter("tmd_google_pay");
    }
}
