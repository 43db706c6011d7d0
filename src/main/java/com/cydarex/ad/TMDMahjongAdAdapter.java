package com.cydarex.ad;

/**
 * A further ad network that an ad module starts with its app id.
 */
public interface TMDMahjongAdAdapter {
    void init(String appId);
}
