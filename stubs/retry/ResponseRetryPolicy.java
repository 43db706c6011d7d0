// Stand-in for ktor's retry on responses that meet a condition.
package retry;

public final class ResponseRetryPolicy {
    public final boolean retry;
    public final Object condition;

    public ResponseRetryPolicy(boolean retry, Object condition) {
        this.retry = retry;
        this.condition = condition;
    }
}
