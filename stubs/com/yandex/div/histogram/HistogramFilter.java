// Stand-in for DivKit's histogram filter: whether a histogram is reported; Companion's filters report all or none.
package com.yandex.div.histogram;

public interface HistogramFilter {
    boolean g(String histogramName);

    final class Companion {
        private Companion() {
        }

        /** Reports every histogram. */
        public static boolean a(String histogramName) {
            return true;
        }

        /** Reports none. */
        public static boolean b(String histogramName) {
            return false;
        }
    }
}
