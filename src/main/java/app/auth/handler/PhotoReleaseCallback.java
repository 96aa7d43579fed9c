/*
 * Delivers a photo release response to the photo wall presenter's view through showRelease. On
 * failure the view is told the list is empty instead.
 */
package app.auth.handler;

import com.spring.happy.bean.PhotoListReleaseBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

public class PhotoReleaseCallback extends BaseObserver {
    public final PhotoWallPresenter owner;

    public PhotoReleaseCallback(PhotoWallPresenter holder, PresenterView view) {
        super(view);
        this.owner = holder;
    }

    @Override
    public void onSuccess(Object o) {
        // Only the response's data payload reaches the view, and the outer bean is not kept.
        PhotoListReleaseBean photoListReleaseBean = (PhotoListReleaseBean) o;

        owner.view.showRelease(photoListReleaseBean.getDatas());
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Failure is only reported to the view; the error details are dropped.
        owner.view.onEmptyList();
    }
}
