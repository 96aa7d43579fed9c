/*
 * Click handler bound to one tab position; a click moves the host fragment's ViewPager to that
 * page.
 */
package app.award.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;
import runtime.internal.checks.NullChecks;

public final class PageSwitchClickListener implements View.OnClickListener {
    public final int position;
    public final TabFragment host;

    public PageSwitchClickListener(TabFragment fragment, int position) {
        this.host = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TabFragment fragment = this.host;
        int newTab = this.position;
        NullChecks.checkParameterIsNotNull(fragment, "this$0");
        // viewPager is read on each click rather than at construction, so the listener can be
        // built before the pager exists, but the pager must be set by the first click.
        ViewPager vp = fragment.viewPager;
        NullChecks.checkNotNull(vp);
        vp.setCurrentItem(newTab);
    }
}
