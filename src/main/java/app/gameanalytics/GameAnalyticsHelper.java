package app.gameanalytics;

import com.cydarex.event.TMDMahjongEvent;

import track.TrackApi;

/**
 * Hands the game's progress and resource actions to the GameAnalytics module ("tmd_game_analytics").
 */
public final class GameAnalyticsHelper {
    private GameAnalyticsHelper() {
    }

    /** Sends module the action with its arguments, as the event bus would. */
    public static void report(Object module, String action, Object... args) {
        if (module instanceof TrackApi) {
            ((TrackApi) module).onEvent(new TMDMahjongEvent(action, args));
        }
    }
}
