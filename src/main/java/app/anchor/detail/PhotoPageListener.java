/*
 * Handles load-more on the photo list by requesting the next page. It builds a map with the host's
 * member id and incremented page index, then hands it to the host presenter's loadPhotos.
 */
package app.anchor.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.spring.happy.anchor.PhotoListActivity;

import java.util.HashMap;
import java.util.Objects;

/** Listener for photo-wall pagination. */
public final class PhotoPageListener implements OnLoadMoreListener {
    public final PhotoListActivity host;

    public PhotoPageListener(PhotoListActivity host) {
        this.host = host;
    }

    @Override
    public final void onLoadMore(RefreshLayout it) {
        PhotoListActivity activity = host;

        HashMap<String, String> map = new HashMap<>();
        // A null mMemberId throws NullPointerException here, before the page index changes.
        String str = Objects.requireNonNull(activity.mMemberId);
        map.put("memberId", str);
        // The host's index is advanced first and the new value is sent, so index 1 becomes 2 and
        // pageIndex "2" is requested.
        activity.mCurrentPageIndex = activity.mCurrentPageIndex + 1;
        map.put("pageIndex", String.valueOf(activity.mCurrentPageIndex));
        ((PhotoListPresenter) activity.presenter).loadPhotos(map);
    }
}
