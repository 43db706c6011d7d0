// Stand-in for the ad SDK's error: a message.
package core;

public final class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    public static AdError fromMessage(String message) {
        return new AdError(message);
    }

    @Override
    public String toString() {
        return message;
    }
}
