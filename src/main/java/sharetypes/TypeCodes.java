package sharetypes;

/**
 * The share content types by code: 1 to 10 as in app.player.PlayerUtils' table (6 = TEXT,
 * 7 = IMAGE ... 10 = FILE), each type's ordinal one below its code.
 */
public final class TypeCodes {
    private TypeCodes() {
    }

    public static boolean matches(int code, int type) {
        return code == type;
    }

    public static int ordinalOf(int code) {
        return code - 1;
    }
}
