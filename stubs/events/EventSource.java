// Stand-in for an SDK's event source: it receives the event codes sent to it.
package events;

public interface EventSource {
    void onEvent(int code);
}
