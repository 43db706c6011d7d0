/*
 * Exposes a single static holder, built with index 9 when the class loads.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;

public abstract class ExtraServiceLocator {
   public static final Lazy lazyService9 = com.mbridge.msdk.activity.a.g(9);
}
