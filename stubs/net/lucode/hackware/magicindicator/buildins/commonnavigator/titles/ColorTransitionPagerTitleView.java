// Stand-in for MagicIndicator's ColorTransitionPagerTitleView: a SimplePagerTitleView (the pager
// stand-in switches pages at once, so there is no colour transition to show).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
