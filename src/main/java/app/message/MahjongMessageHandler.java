/*
 * Ties an activity to two message callback interfaces: handleMessage only writes a debug log line,
 * and onMessage does nothing with the message it receives.
 */
package app.message;

import com.cydarex.base.TMDMahjongAppCompatActivityBase;
import com.cydarex.util.debug.TMDMahjongDebug;

import app.callback.MessageHandler;
import callback.MessageCallback;

/**
 *    🔗 消息处理类
 */
public final class MahjongMessageHandler implements MessageHandler, MessageCallback {
    public final TMDMahjongAppCompatActivityBase activity;

    public MahjongMessageHandler(TMDMahjongAppCompatActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage() {
        TMDMahjongDebug.LogD("myHandleMessage");
    }

    @Override
    public void onMessage(Object message) {
    }




}
