// Stand-in for a media player library's message holder: a message sent once to its target handler.
package media;

import android.os.Message;

public final class MessageEnvelope {
    public Message message;

    public void send() {
        message.sendToTarget();
        message = null;
    }
}
