// Stand-in for a media player library's subtitle decoder interface.
package subtitlebase;

public interface SubtitleDecoder {
    void setPositionUs(long timeUs);
}
