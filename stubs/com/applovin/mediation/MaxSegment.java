// Stand-in for AppLovin MAX's segment: a key and its values, sent with each ad request.
package com.applovin.mediation;

import java.util.List;

public final class MaxSegment {
    private final int key;
    private final List<Integer> values;

    public MaxSegment(int key, List<Integer> values) {
        this.key = key;
        this.values = values;
    }

    public int getKey() {
        return key;
    }

    public List<Integer> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return key + "=" + values;
    }
}
