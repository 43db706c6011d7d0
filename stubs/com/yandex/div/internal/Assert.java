// Stand-in for the DivKit assertion helper: a failed assertion throws.
package com.yandex.div.internal;

public final class Assert {
    private Assert() {
    }

    public static void fail(String message) {
        throw new AssertionError(message);
    }
}
