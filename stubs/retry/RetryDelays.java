// Stand-in for ktor's retry delays.
package retry;

public final class RetryDelays {
    public static final RetryDelays DEFAULT = new RetryDelays();
}
