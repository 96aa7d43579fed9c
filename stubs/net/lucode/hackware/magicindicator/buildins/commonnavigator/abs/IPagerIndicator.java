// Stand-in for MagicIndicator's IPagerIndicator: the mark under the selected tab title, told where
// the titles are and which page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

/**
 * The library hands an indicator the title positions through onPositionDataProvide, not a row of
 * views.
 */
public interface IPagerIndicator {
    /** The row of title views the indicator marks, in its own coordinates. */
    void setTitleContainer(ViewGroup titles);

    void onPageSelected(int position);
}
