/*
 * Links a MagicIndicator to a ViewPager by handing both straight to ViewPagerHelper.bind; the
 * private constructor leaves only the static call.
 */
package helper.indicator.pager.binding;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/** MagicIndicator's ViewPagerHelper under the name RelationActivity uses. */
public final class IndicatorPagerHelper {
    private IndicatorPagerHelper() {
    }

    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
