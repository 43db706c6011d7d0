// Stand-in for the ad SDK's banner request params: the banner's settings (its size).
package banner;

public final class BannerParams {
    private final Settings settings;

    public BannerParams(BannerSize size) {
        this.settings = new Settings(size);
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        public final BannerSize size;

        public Settings(BannerSize size) {
            this.size = size;
        }
    }
}
