package app.state;

/** A data class's hashCode step: adds a boolean's hash to the running hash and multiplies. */
public final class db0 {
    private db0() {
    }

    public static int e(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
