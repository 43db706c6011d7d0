// Stand-in for a second media player library copy's player listener (the callbacks its events call).
package playback;

public interface PlaybackListener {
    void onShuffleModeEnabledChanged(boolean enabled);

    void onSkipSilenceEnabledChanged(boolean enabled);

    void onDeviceVolumeChanged(int volume, boolean muted);
}
