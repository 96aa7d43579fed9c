/*
 * Supplies the tab strip with one text title per entry in the fragment's tabTitles, plus a single
 * rounded underline indicator. Titles are built on demand by index, and each click goes to a
 * PageSwitchClickListener that carries that index.
 */
package app.award.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import indicator.core.view.pager.navigator.common.abs.NavigatorAdapter;
import indicator.core.view.pager.navigator.common.abs.TabIndicator;
import indicator.core.view.pager.navigator.common.abs.TabTitleView;
import indicator.core.view.pager.navigator.common.titles.LabelItemView;
import indicator.core.view.pager.navigator.common.indicators.IndicatorView;
import app.core.util.ui.screen.display.DisplayUtils;
import app.util.ResourceUtils;
import runtime.internal.checks.NullChecks;

public final class TabIndicatorAdapter2 extends NavigatorAdapter {

    public final TabFragment tabFragment;

    public TabIndicatorAdapter2(TabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public int getCount() {
        // Must match the titles list for as long as the strip uses it, since getTitleView indexes
        // that same list.
        return tabFragment.tabTitles.size();
    }

    @Override
    public TabTitleView getTitleView(Context context, int index) {
        NullChecks.requireNotNull(context, "context");
        final LabelItemView titleView = new LabelItemView(context);
        titleView.setText(tabFragment.tabTitles.get(index));
        // Each title takes a quarter of the screen width, for example 270 px on a 1080 px-wide
        // screen, so four tabs span the full width.
        titleView.setWidth(ResourceUtils.getScreenWidth(tabFragment.hostActivity) / 4);
        // Grey when unselected, black when selected.
        titleView.setNormalColor(Color.parseColor("#999999"));
        titleView.setSelectedColor(Color.parseColor("#000000"));
        titleView.setOnClickListener(new PageSwitchClickListener(tabFragment,index));
        return titleView;
    }

    @Override
    public TabIndicator getIndicator(Context context) {
        NullChecks.requireNotNull(context , "context");
        final IndicatorView indicator = new IndicatorView(context);
        indicator.setMode(2);
        // Sizes go through DisplayUtils.dp: a bar 20 wide and 3 tall with a corner radius of 3,
        // offset by 5 on the y axis.
        indicator.setLineHeight(DisplayUtils.dp(context, 3.0));
        indicator.setLineWidth(DisplayUtils.dp(context, 20.0));
        indicator.setRoundRadius(DisplayUtils.dp(context, 3.0));
        // The indicator's start edge eases in with acceleration, and its end edge eases out with a
        // deceleration factor of 2.0.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setYOffset(DisplayUtils.dp(context, 5.0));
        indicator.setColors(Color.parseColor("#FEAC00"));
        return indicator;
    }
}
