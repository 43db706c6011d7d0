// Stand-in for a media player library's player listener (the callbacks its events call).
package app.player;

public interface PlayerListener {
    void onShuffleModeEnabledChanged(boolean enabled);

    void onSkipSilenceEnabledChanged(boolean enabled);

    void onDeviceVolumeChanged(int volume, boolean muted);
}
