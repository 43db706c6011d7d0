/*
 * Holds one mutable AdSettings reference, null until something assigns it.
 */
package app.config;

import ads.AdSettings;

public final class ConfigHolder {
    public AdSettings settings;
}
