package com.cydarex.ad.data;

/**
 * An ad scene of the game (the config's "AdScene" section): the place id it shows under and its
 * ad type.
 */
public class TMDMahjongAdSceneParam {
    public String palaceId;
    public int adType;
}
