// Stand-in for DivKit's cancelable work: releases what it holds.
package com.yandex.div.histogram.util;

public interface Cancelable {
    void release();
}
