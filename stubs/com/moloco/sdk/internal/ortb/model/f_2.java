/* Stand-in for Moloco's OpenRTB bid (Moloco is not served). */
package com.moloco.sdk.internal.ortb.model;

public class f_2 {
}
