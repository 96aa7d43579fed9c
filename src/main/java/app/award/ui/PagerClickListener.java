/*
 * Switches the tab fragment's ViewPager to the page index fixed when the listener was built.
 */
package app.award.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 切换 ViewPager 页面的 click listener
 */
public final class PagerClickListener implements View.OnClickListener {
    public final MainTabFragment activity;
    public final int index;

    @Override
    public final void onClick(View view) {
        // The pager is read at click time, so the fragment's viewPager must be set before the
        // first click.
        ViewPager pager = this.activity.viewPager;
        pager.setCurrentItem(this.index);
    }

    public PagerClickListener(MainTabFragment activity, int index) {
        super();
        this.activity = activity;
        this.index = index;
    }
}
