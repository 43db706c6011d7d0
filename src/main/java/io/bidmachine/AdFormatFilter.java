/*
 * Ads-type filter whose filterType decides which banner sizes and which content types it accepts.
 */
package io.bidmachine;

import banner.BannerSize;

public final class AdFormatFilter extends AdsTypeFilter {
    public final int filterType;

    public AdFormatFilter(AdsType adsType, int filterType) {
        super(adsType);
        this.filterType = filterType;
    }

    public final boolean matchesBannerSize(banner.BannerParams bannerParams) {
        // Type 2 accepts any size, 3 only 320x50 and 4 only 300x250. Every other type, including
        // the content-type ones, accepts only 728x90.
        switch(this.filterType) {
            case 2: {
                return true;
            }
            case 3: {
                return bannerParams.getSettings().size == BannerSize.Size_320x50;
            }
            case 4: {
                return bannerParams.getSettings().size == BannerSize.Size_300x250;
            }
            default: {
                return bannerParams.getSettings().size == BannerSize.Size_728x90;
            }
        }
    }

    /**
     * Types 0 and 8 accept Static and 6 and 9 accept anything; 7 and every unlisted type accept
     * Video.
     */
    public final boolean matchesContentType(AdContentType contentType) {
        switch(this.filterType) {
            case 0: {
                return contentType == AdContentType.Static;
            }
            case 6: {
                return true;
            }
            case 7: {
                return contentType == AdContentType.Video;
            }
            case 8: {
                return contentType == AdContentType.Static;
            }
            case 9: {
                return true;
            }
            default: {
                return contentType == AdContentType.Video;
            }
        }
    }
}
