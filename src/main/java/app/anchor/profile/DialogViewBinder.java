/*
 * Supplies MagicIndicator's CommonNavigator with the tab strip of a NearbyView fragment. It reads
 * the fragment's tabTitles list and drives its viewPager, so both must be set before the navigator
 * asks for views. The count and the titles come from the same list, so the navigator asks only for
 * indices that the list holds.
 */
package app.anchor.profile;

import android.content.Context;
import android.view.View;

import com.spring.happy.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import compat.core.content.ColorResources;
import support.util.DensityUtils;

/**
 * The navigator adapter of the home page's two tabs: one title per entry of the page's tabTitles,
 * in its unselected and selected colours, a tap moving the page's pager to that tab.
 */
public class DialogViewBinder extends CommonNavigatorAdapter {
    public final NearbyView fragment;

    public DialogViewBinder(NearbyView fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The size is read on every call, so a change to tabTitles shows once the navigator is
        // told the data changed.
        return fragment.tabTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(fragment.tabTitles.get(index));
        titleView.setTextSize(18);
        titleView.setNormalColor(ColorResources.getColor(context, R.color.dlg_message_color));
        titleView.setSelectedColor(ColorResources.getColor(context, R.color.selected_color));
        // index is final so each listener keeps its own tab's position; a tap on the third title
        // selects pager page 2.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed width set below, not at the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Sizes are given in dp and converted to pixels: a 4dp-high, 16dp-wide line whose 2dp
        // radius (half the height) rounds its ends fully.
        indicator.setLineHeight(DensityUtils.dpToPx(context, 4.0));
        indicator.setLineWidth(DensityUtils.dpToPx(context, 16.0));
        indicator.setRoundRadius(DensityUtils.dpToPx(context, 2.0));
        indicator.setColors(ColorResources.getColor(context, R.color.selected_color));
        return indicator;
    }
}
