/*
 * An abstract base whose two overrides narrow the return types, so subclasses must return the
 * app's TabTitleView and TabIndicator rather than MagicIndicator's broader interfaces.
 */
package indicator.core.view.pager.navigator.common.abs;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/** MagicIndicator's CommonNavigatorAdapter under the name TabIndicatorAdapter2 extends. */
public abstract class NavigatorAdapter extends CommonNavigatorAdapter {
    @Override
    public abstract TabTitleView getTitleView(Context context, int index);

    @Override
    public abstract TabIndicator getIndicator(Context context);
}
