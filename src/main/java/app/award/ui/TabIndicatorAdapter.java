/*
 * Supplies the tab strip of a RelationActivity to a MagicIndicator CommonNavigator. The count and
 * the titles come from the activity's tabTitles list. Tapping a title moves the activity's
 * viewPager to that index, and a rounded orange line marks the selected tab. The activity's fields
 * are read on every call, so tabTitles and viewPager must be set before the navigator asks for the
 * count, titles or clicks.
 */
package app.award.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.spring.happy.common.RelationActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.util.ResourceUtils;
import support.util.DensityUtils;

public class TabIndicatorAdapter extends CommonNavigatorAdapter {
    public final RelationActivity activity;

    public TabIndicatorAdapter(RelationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The navigator requests one title view for each index from 0 to this count minus one.
        return activity.tabTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView labelView = new ColorTransitionPagerTitleView(context);

        labelView.setText(activity.tabTitles.get(index));

        // Each title is half the screen width, so two tabs fill the strip exactly.
        labelView.setWidth(ResourceUtils.getScreenWidth(activity)/2);

        // Unselected tabs are grey and the selected tab is black. ColorTransitionPagerTitleView
        // blends between the two colours while the pager is swiped.
        labelView.setNormalColor(Color.parseColor("#9e9e9e"));
        labelView.setSelectedColor(Color.parseColor("#000000"));
        labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final index captured for this title decides which page the tap selects.
                activity.viewPager.setCurrentItem(index);
            }
        });
        return labelView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the fixed 10dp width instead of the title's width. The
        // 3dp radius is half of the 6dp height, which fully rounds the ends.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(DensityUtils.dpToPx(context, 6.0));
        indicator.setLineWidth(DensityUtils.dpToPx(context, 10.0));
        indicator.setRoundRadius(DensityUtils.dpToPx(context, 3.0));
        // The leading and trailing edges use different interpolators, so the line stretches while
        // it travels between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
        indicator.setColors(Color.parseColor("#FEAC00"));
        return indicator;
    }
}
