package com.cydarex.ad.data;

/**
 * A configured ad request from the game: the ad type, its place and, for an ad placed on the
 * screen, its position and size in pixels (0 for its own size).
 */
public class TMDMahjongAdParam {
    public int mType;
    public String mCpPlaceId;
    public int mPosX;
    public int mPosY;
    public int mWidth;
    public int mHeight;
}
