/*
 * Checks, on a handler built around a Robolectric-created activity, that handleMessage writes
 * exactly one myHandleMessage entry under the tmd_common tag and that onMessage writes no further
 * such entry.
 */
package app.message;

import static org.junit.Assert.assertEquals;

import com.cydarex.base.TMDMahjongAppCompatActivityBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MahjongMessageHandlerTest {

    @Test
    public void handlingLogsAndReceivedMessagesAreDropped() {
        TMDMahjongAppCompatActivityBase activity = Robolectric.buildActivity(TMDMahjongAppCompatActivityBase.class).setup().get();
        MahjongMessageHandler handler = new MahjongMessageHandler(activity);
        handler.handleMessage();
        handler.onMessage("ignored");
        // Counting only myHandleMessage entries lets other logs under the same tag pass, while a
        // count of one shows that onMessage did not log it again.
        assertEquals(1, ShadowLog.getLogsForTag("tmd_common").stream().filter(log -> log.msg.equals("myHandleMessage")).count());
    }
}
