package app.state;

/** A data class's hashCode step: adds a boolean's hash to the running hash and multiplies. */
public final class HashSteps {
    private HashSteps() {
    }

    public static int hashBoolean(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
