package app.dispatch;

/**
 * The channels of the event bus (ServiceLocator.eventDispatcher()), one for each SDK module that takes actions by name.
 */
public enum EventChannel {
    FirebaseEvent,
    CyreLio,
    ShuShuEvent,
    GameAnalytics,
    TalkingData,
    BytePlusEvent,
    TMDMahjongFBCrashlytics,
    LocalNotification,
    GPGames,
    GooglePlayCore,
    ExitGame
}
