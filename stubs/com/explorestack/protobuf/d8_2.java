/* Stand-in for an R8 bag of outlined library helpers; m is Media3's checkStateNotNull, g its checkArgument. */
package com.explorestack.protobuf;

public final class d8_2 {

    private d8_2() {
    }

    public static Object m(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    public static void g(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
