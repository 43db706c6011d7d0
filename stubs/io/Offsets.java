// Stand-in for Compose's packed offset: x in the high 32 bits, y in the low, as float bits.
package io;

public final class Offsets {
    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
