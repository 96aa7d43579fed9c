/*
 * Supplies MagicIndicator's CommonNavigator with one colour-fading title per entry in the
 * activity's tabTitles list and one rounded line indicator under the selected tab. The navigator
 * asks getCount for the number of tabs, calls getTitleView for each index, and calls getIndicator
 * for the indicator. Each title's click goes to a TabClickListener built from the activity and
 * that index.
 */
package app.award.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.spring.happy.common.WalletActivity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.jetbrains.annotations.NotNull;

public final class LabelAdapter extends CommonNavigatorAdapter {
    public final WalletActivity activity;

    @Override
    public int getCount() {
        // The list is read on every call, so the tab count follows the activity's list whenever
        // the navigator asks again.
        return activity.tabTitles.size();
    }

    @NotNull
    @Override
    public IPagerTitleView getTitleView(@NotNull Context context, final int position) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(activity.tabTitles.get(position));
        // Each title gets a third of the screen width, e.g. 360px on a 1080px screen, so three
        // tabs fill the row exactly.
        colorTransitionPagerTitleView.setWidth(app.common.util.device.display.metrics.ScreenUtils.getScreenWidth(activity) / 3);
        // Same colour as the selected one but with alpha 0x7f, about half opacity.
        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#7f664630"));
        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#664630"));
        colorTransitionPagerTitleView.setOnClickListener(new TabClickListener(activity, position));
        return colorTransitionPagerTitleView;
    }

    @NotNull
    @Override
    public IPagerIndicator getIndicator(@NotNull Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the fixed 20dp width below instead of the title's width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 6.0));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20.0));
        // A 3dp radius is half the 6dp height, so both ends are fully round.
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
        // Accelerating start edge and decelerating end edge let the line stretch and then catch up
        // during a swipe.
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
        linePagerIndicator.setColors(Color.parseColor("#664630"));
        return linePagerIndicator;
    }

    public LabelAdapter(@NotNull WalletActivity activity) {
        this.activity = activity;
    }
}
