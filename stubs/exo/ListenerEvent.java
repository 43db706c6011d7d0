// Stand-in for a media player library's listener event: one call made on each listener.
package exo;

public interface ListenerEvent {
    void invoke(Object listener);
}
