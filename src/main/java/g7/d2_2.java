package g7;

/** A data class's toString tail: appends the last value and the closing character. */
public final class d2_2 {
    private d2_2() {
    }

    public static String h(StringBuilder builder, long value, char end) {
        return builder.append(value).append(end).toString();
    }
}
