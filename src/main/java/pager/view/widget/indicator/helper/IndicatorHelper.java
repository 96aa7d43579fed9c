/*
 * A static-only forwarder: bind hands the indicator and pager to ViewPagerHelper.bind with nothing
 * added, and the private constructor blocks instances.
 */
package pager.view.widget.indicator.helper;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/** MagicIndicator's ViewPagerHelper under the name WalletActivity uses. */
public final class IndicatorHelper {
    private IndicatorHelper() {
    }

    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
