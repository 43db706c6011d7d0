package com.cydarex.util;

/**
 * The parameters of one analytics event, handed from the bridge to the trackers.
 */
public class TMDMahjongBundle {
}
