package indicator.core.view.pager.navigator.common.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** MagicIndicator's IPagerTitleView under the name TabIndicatorAdapter2 uses. */
public interface TabTitleView extends IPagerTitleView {
}
