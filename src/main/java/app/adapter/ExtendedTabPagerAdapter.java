/*
 * Pager adapter that gives each page the fragment and the title at the same index of the two lists
 * passed to the constructor. The context, the color arrays and the view fields are kept as public
 * fields for callers to read or set.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ExtendedTabPagerAdapter extends FragmentPagerAdapter {
    public Context context;
    //字符串标题列表
    public List<String> titles;
    //Fragment 列表
    public List<Fragment> fragments;
    public int[] activeColors, inactiveColors;

    public TextView headerText;

    public ImageView footerImage, headerImage;

    public ExtendedTabPagerAdapter(@NonNull FragmentManager fragmentManager, Context context, List<Fragment> fragments, List<String> titles, int[] activeColors, int[] inactiveColors) {
        super(fragmentManager);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        this.activeColors = activeColors;
        this.inactiveColors = inactiveColors;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must have at least as many entries, or
        // getItem throws IndexOutOfBoundsException. With 3 titles and 2 fragments, page 2 fails.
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
        return fragments.get(position);
    }
}
