/*
 * Supplies the MagicIndicator tab strip for MainTabFragment. It builds one coloured text title per
 * entry in the host's tabTitles and a single rounded line indicator under the selected title.
 */
package app.award.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.core.util.ui.screen.display.DisplayUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import app.util.ResourceUtils;

public final class TabTitleAdapter extends CommonNavigatorAdapter {
    public final MainTabFragment host;

    public TabTitleAdapter(MainTabFragment host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        // The count comes from the same list MainTabFragment hands to TabPagerAdapter, so the
        // titles and the pages stay the same length.
        return host.tabTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {

        int gw=DisplayUtils.getScreenWidth(host.mContext);

        SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
        pagerTitleView.setText(host.tabTitles.get(index));
        // Each title is a quarter of the screen width, so on a 1080 px screen each tab is 270 px
        // and the three tabs take 810 px.
        pagerTitleView.setWidth(gw/4);
        pagerTitleView.setNormalColor(Color.parseColor("#999999"));
        pagerTitleView.setSelectedColor(Color.parseColor("#000000"));


        // The tab is given its own listener carrying the host and this index.
        pagerTitleView.setOnClickListener(new PagerClickListener(host, index));
        return pagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);

        // MODE_EXACTLY fixes the line at the width set below instead of stretching it to the
        // title. The height, width, corner radius and Y offset all pass through ResourceUtils.dp,
        // with the values 3, 20, 3 and 5.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(ResourceUtils.dp(context, 3));
        indicator.setLineWidth(ResourceUtils.dp(context, 20));
        indicator.setRoundRadius(ResourceUtils.dp(context, 3));
        // The start edge accelerates and the end edge decelerates, which makes the line stretch
        // and then shrink while it slides between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setYOffset(ResourceUtils.dp(context, 5));
        indicator.setColors(Color.parseColor("#FEAC00"));
        return indicator;
    }
}
