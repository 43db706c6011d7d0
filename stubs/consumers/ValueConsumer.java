// Stand-in for a media library's one-argument consumer.
package consumers;

public interface ValueConsumer {
    void accept(Object value);
}
