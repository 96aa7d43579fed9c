/*
 * Forwards a MagicIndicator and ViewPager pair unchanged to ViewPagerHelper.bind; the private
 * constructor leaves the class usable only through this static method.
 */
package pager.support.indicator.helper;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/** MagicIndicator's ViewPagerHelper under the name TabFragment uses. */
public final class IndicatorPagerBinder {
    private IndicatorPagerBinder() {
    }

    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
