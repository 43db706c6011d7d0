package app.init;

/**
 * Made once when AssetReader first loads; it holds nothing.
 */
public final class Initializer {
}
