/*
 * Pager adapter that gives each page the fragment and the title at the same index in the two lists
 * passed to the constructor, and takes the page count from titles.
 */
package app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {


    //字符串标题列表
    public List<String> titles;
    //Fragment 列表
    public List<Fragment> fragments;


    public TabPagerAdapter(@NonNull FragmentManager fragmentManager, Context context, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;

    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Needs an entry in fragments for every title index, because getCount reports
        // titles.size(). An index with no matching fragment throws IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
