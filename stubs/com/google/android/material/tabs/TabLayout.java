// Stand-in for Material's TabLayout, as far as the app names it: the tab-selection listener and
// the tab's custom view (app/anchor/profile/NearbyView implements the listener; nothing builds a
// TabLayout).
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class TabLayout extends HorizontalScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private View customView;

        /** The tab's custom view. */
        public View getCustomView() {
            return customView;
        }

        public Tab setCustomView(View view) {
            customView = view;
            return this;
        }
    }

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
