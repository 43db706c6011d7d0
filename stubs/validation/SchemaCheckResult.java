/* Stand-in for Room's RoomOpenDelegate.ValidationResult. */
package validation;

public final class SchemaCheckResult {
    public final boolean valid;
    /** What was expected and what was found, for the first table that differs; null when valid. */
    public final String message;

    public SchemaCheckResult(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }
}
