/*
 * Exposes a single static holder, built with index 8 when the class loads.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;

public abstract class AuxServiceLocator {
   public static final Lazy lazyService8 = com.mbridge.msdk.activity.a.g(8);
}
