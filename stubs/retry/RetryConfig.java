// Stand-in for ktor's request retry configuration.
package retry;

public final class RetryConfig {
    public ResponseRetryPolicy responsePolicy;
    public ExceptionRetryPolicy exceptionPolicy;
    public int maxRetries;
    public RetryDelays delay;
    public Object requestModifier;
}
