/* Stand-in for an ad SDK's ad-view failure (the SDK is not served). */
package failures;

public class AdFailure {
    public final int code;
    public final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
