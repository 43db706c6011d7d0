// Stand-in for an SDK's one-argument hook invoker.
package invokers;

public interface ValueInvoker {
    void invoke(Object value);
}
