// Stand-in for DivKit's dynamic-card tab height calculator: the tabs' view and functions.
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

/**
 * Keeps its arguments and measures nothing, unlike DivKit's calculator, which computes tab
 * heights.
 */
public final class DynamicCardHeightCalculator implements ViewPagerFixedSizeLayout.HeightCalculator {
    public final ViewGroup divView;
    public final HeightCalculatorFactory.MeasureTabHeightFn measureTabHeight;
    public final HeightCalculatorFactory.GetTabCountFn getTabCount;

    public DynamicCardHeightCalculator(ViewGroup divView, HeightCalculatorFactory.MeasureTabHeightFn measureTabHeight,
            HeightCalculatorFactory.GetTabCountFn getTabCount) {
        this.divView = divView;
        this.measureTabHeight = measureTabHeight;
        this.getTabCount = getTabCount;
    }
}
