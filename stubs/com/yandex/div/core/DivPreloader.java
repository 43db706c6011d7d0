// Stand-in for DivKit's preloader: keeps how the last preload finished.
package com.yandex.div.core;

public final class DivPreloader {
    public static volatile Boolean lastFinish;

    private DivPreloader() {
    }

    public static void a(boolean hasErrors) {
        lastFinish = hasErrors;
    }

    public interface Callback {
        void finish(boolean hasErrors);
    }
}
