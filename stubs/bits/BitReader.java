/* Stand-in for Media3's ParsableBitArray (Media3 is not served): reads bits, most significant first. */
package bits;

public final class BitReader {
    public final byte[] data;
    private final int limit;
    private int bitPosition;

    /** limit is the number of readable bytes. */
    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public int readBits(int count) {
        if (bitPosition + count > limit * 8) {
            throw new IllegalStateException("Reading past the limit");
        }
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition / 8] >> (7 - bitPosition % 8)) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }
}
