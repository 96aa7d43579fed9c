/*
 * Adds no behaviour: the constructor passes the context on, and implementing TabIndicator lets
 * NavigatorAdapter.getIndicator return it.
 */
package indicator.core.view.pager.navigator.common.indicators;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import indicator.core.view.pager.navigator.common.abs.TabIndicator;

/** MagicIndicator's LinePagerIndicator under the name TabIndicatorAdapter2 uses. */
public class IndicatorView extends LinePagerIndicator implements TabIndicator {
    public IndicatorView(Context context) {
        super(context);
    }
}
