/*
 * Adds no behaviour: the constructor passes the context on, and implementing TabTitleView lets
 * NavigatorAdapter.getTitleView return it.
 */
package indicator.core.view.pager.navigator.common.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import indicator.core.view.pager.navigator.common.abs.TabTitleView;

/** MagicIndicator's SimplePagerTitleView under the name TabIndicatorAdapter2 uses. */
public class LabelItemView extends SimplePagerTitleView implements TabTitleView {
    public LabelItemView(Context context) {
        super(context);
    }
}
