/*
 * Scroll listener the fragment sets on its scroll view, keeping a reference back to that fragment.
 */
package app.anchor.profile;

import com.spring.happy.widget.ObservableScrollView;

public class ScrollSyncListener implements ObservableScrollView.OnScrollListener {

    public final RecommendAnchorFragment fragment;

    public ScrollSyncListener(RecommendAnchorFragment fragment) {
        this.fragment = fragment;
    }
}
