// Stand-in for MagicIndicator's IPagerNavigator: what a MagicIndicator shows, told of the selected
// page.
package net.lucode.hackware.magicindicator.abs;

/**
 * The library's navigator also gets scroll, attach and data-change calls.
 */
public interface IPagerNavigator {
    void onPageSelected(int position);
}
