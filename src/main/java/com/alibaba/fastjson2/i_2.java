package com.alibaba.fastjson2;

/**
 * The app's JSON object: fastjson2's, with the short names the app reads it by.
 */
public class i_2 extends JSONObject {

    /** The value of key as a string, or null. */
    public String t(String key) {
        return getString(key);
    }
}
