package com.cydarex.model;

/**
 * Base of the app's data models.
 */
public abstract class TMDMahjongModelBase {
}
