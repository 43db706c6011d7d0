// Stand-in for a media player library's audio attributes (usage and content type) and their platform form.
package audio;

import android.media.AudioAttributes;

public final class SoundAttributes {
    public final int usage;
    public final int contentType;

    public SoundAttributes(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }

    public Platform platformAttributes() {
        return new Platform(new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build());
    }

    public static final class Platform {
        public final AudioAttributes value;

        public Platform(AudioAttributes value) {
            this.value = value;
        }
    }
}
