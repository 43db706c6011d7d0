package app.dispatch;

import com.cydarex.event.TMDMahjongEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import track.TrackApi;

/**
 * The app's event bus (ServiceLocator.eventDispatcher()). Each channel has one subscriber, the module of its SDK; an action
 * sent on a channel reaches it at once, on the caller's thread, so the caller may recycle what it
 * sent right after. An action on a channel without a subscriber is dropped.
 */
public final class EventDispatcher {
    private final Map<EventChannel, TrackApi> subscribers = new ConcurrentHashMap<>();

    /** Makes api the subscriber of channel, in place of an earlier one. */
    public void subscribe(EventChannel channel, TrackApi api) {
        subscribers.put(channel, api);
    }

    /** Whether an action sent on channel reaches a subscriber. */
    public boolean isAvailable(EventChannel channel, String action) {
        return subscribers.containsKey(channel);
    }

    public void execute(EventChannel channel, String action) {
        send(channel, action);
    }

    public void invoke(EventChannel channel, String action, Object arg) {
        send(channel, action, arg);
    }

    public void invokeWith(EventChannel channel, String action, Object arg0, Object arg1) {
        send(channel, action, arg0, arg1);
    }

    public void invokeWithParams(EventChannel channel, String action, Object arg0, Object arg1, Object arg2) {
        send(channel, action, arg0, arg1, arg2);
    }

    private void send(EventChannel channel, String action, Object... args) {
        TrackApi api = subscribers.get(channel);
        if (api != null) {
            api.onEvent(new TMDMahjongEvent(action, args));
        }
    }
}
