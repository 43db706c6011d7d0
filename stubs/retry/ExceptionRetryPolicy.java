// Stand-in for ktor's retry on exceptions.
package retry;

public final class ExceptionRetryPolicy {
    public final boolean retry;

    public ExceptionRetryPolicy(boolean retry) {
        this.retry = retry;
    }
}
