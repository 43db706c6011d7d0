// Stand-in for DivKit's fixed-size tab pager (only its height calculator type).
package com.yandex.div.internal.widget.tabs;

public final class ViewPagerFixedSizeLayout {
    private ViewPagerFixedSizeLayout() {
    }

    public interface HeightCalculator {
    }
}
