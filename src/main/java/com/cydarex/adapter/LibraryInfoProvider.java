package com.cydarex.adapter;

/**
 * A module's name and version, as the debug panel lists them.
 */
public interface LibraryInfoProvider {
    String getLibName();

    String getLibVersionCode();
}
