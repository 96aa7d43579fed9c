/*
 * Click handler fixed to one tab index; a click moves the fragment's viewPager to that position.
 */
package app.chat.adapter;

import android.view.View;

import runtime.internal.checks.NullChecks;

public final class PagerTabClickListener implements View.OnClickListener {

    public final TabFragment fragment;
    /**
     * Set once in the constructor and passed unchanged to setCurrentItem.
     */
    public final int position;

    public PagerTabClickListener(TabFragment tabFragment, int i) {
        this.fragment = tabFragment;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TabFragment this$0 = this.fragment;
        int i = this.position;
        NullChecks.checkNotNull(this$0, "this$0");
        this$0.viewPager.setCurrentItem(i);
    }
}
