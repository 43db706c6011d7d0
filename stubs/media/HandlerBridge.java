// Stand-in for a media player library's handler wrapper: it sends messages to one Handler.
package media;

import android.os.Handler;

public final class HandlerBridge {
    public final Handler handler;

    public HandlerBridge(Handler handler) {
        this.handler = handler;
    }

    public static MessageEnvelope obtainEnvelope() {
        return new MessageEnvelope();
    }

    public boolean sendEmpty(int what) {
        return handler.sendEmptyMessage(what);
    }
}
