/*
 * Backs the emoji keyboard's pager with a fragment list from the caller, where page i shows
 * fragments.get(i).
 */
package app.chat.ui.input;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The emoji keyboard's pages, one fragment each.
 */
public class EmojiPagerAdapter extends FragmentPagerAdapter {
    /**
     * This is the caller's list, not a copy, and getCount and getItem read it live.
     */
    public final List<Fragment> fragments;

    public EmojiPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
