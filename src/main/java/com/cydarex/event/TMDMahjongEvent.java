package com.cydarex.event;

/**
 * One action sent on an event-bus channel, with its arguments in the order they were sent.
 */
public class TMDMahjongEvent {
    public final String mEventAction;
    private final Object[] args;

    public TMDMahjongEvent(String action, Object... args) {
        this.mEventAction = action;
        this.args = args;
    }

    /** The first argument, as text. */
    public String getString() {
        return getString(0);
    }

    public String getString(int index) {
        return (String) args[index];
    }

    public Object getObject(int index) {
        return args[index];
    }
}
