/*
 * Serves fixed lists of fragments and titles to a ViewPager by position, and takes the page count
 * from the titles list.
 */
package app.award.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<String> titles;
    public List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fragmentManager, List<String> titles, List<Fragment> fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        // Null titles give zero pages. fragments must hold at least as many entries as titles,
        // because getItem indexes it directly.
        return titles == null ? 0 : titles.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
