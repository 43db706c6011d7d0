// Stand-in for DivKit's tab height calculator factory and the functions a calculator is given.
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

public interface HeightCalculatorFactory {
    ViewPagerFixedSizeLayout.HeightCalculator e(ViewGroup divView, MeasureTabHeightFn measureTabHeight,
            GetTabCountFn getTabCount);

    interface MeasureTabHeightFn {
    }

    interface GetTabCountFn {
    }
}
