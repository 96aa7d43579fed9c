package indicator.core.view.pager.navigator.common.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/** MagicIndicator's IPagerIndicator under the name TabIndicatorAdapter2 uses. */
public interface TabIndicator extends IPagerIndicator {
}
