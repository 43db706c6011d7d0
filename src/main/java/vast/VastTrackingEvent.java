/*
 * Names of playback and interaction tracking events, from creative view and quartile progress
 * through to close.
 */
package vast;

public enum VastTrackingEvent {

    creativeView,
    start,
    firstQuartile,
    midpoint,
    thirdQuartile,
    complete,
    mute,
    unmute,
    skip,
    pause,
    rewind,
    resume,
    fullscreen,
    expand,
    collapse,
    acceptInvitation,
    close,

}
