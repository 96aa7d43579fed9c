/*
 * Binds a MagicIndicator to a ViewPager through ViewPagerHelper.bind, so the indicator follows the
 * pager's pages.
 */
package support.indicator.view.util;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/** MagicIndicator's ViewPagerHelper under the name MainTabFragment uses. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
