// Stand-in for an SDK's event task: it hands one code to its source when run.
package events;

public final class EventTask implements Runnable {
    public final EventSource source;
    public final int code;

    public EventTask(EventSource source, int code) {
        this.source = source;
        this.code = code;
    }

    @Override
    public void run() {
        source.onEvent(code);
    }
}
