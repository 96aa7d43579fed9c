package support.pager.widget;

import androidx.viewpager.widget.PagerAdapter;

/** AndroidX ViewPager's PagerAdapter under the name PhotoPagerAdapter extends. */
public abstract class BasePagerAdapter extends PagerAdapter {
}
