// Stand-in for DataTransport's payload transformer: turns an event into the bytes it sends.
package transforms;

public interface PayloadTransformer {
    Object apply(Object value);
}
