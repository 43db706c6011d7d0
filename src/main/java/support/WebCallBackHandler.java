package support;

import com.cydarex.util.debug.TMDMahjongDebug;

/**
 * Takes the callback value a page was opened with (webCallBack, such as the action that opened
 * it) and logs it.
 */
public final class WebCallBackHandler {
    private WebCallBackHandler() {
    }

    public static void handle(Object webCallBack) {
        TMDMahjongDebug.LogD("tmd_common", "webCallBack ", String.valueOf(webCallBack));
    }
}
