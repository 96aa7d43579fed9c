// Stand-in for Material's TabLayout, as far as the app names it: the tab-selection listener and
// the tab's custom view under the names of the app's compiled code (app/anchor/profile/NearbyView
// implements the listener; nothing builds a TabLayout).
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class TabLayout extends HorizontalScrollView {
    /** OnTabSelectedListener: X selected, C0 unselected, t reselected. */
    public interface u60f3u6570u5343u904du7684u5bf9_2 {
        void X(Tab tab);

        void C0(Tab tab);

        void t(Tab tab);
    }

    public static class Tab {
        /** The tab's custom view. */
        public View 你说我爱你;
    }

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
