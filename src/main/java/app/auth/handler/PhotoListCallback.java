/*
 * Passes a loaded photo list from the server response to the photo wall presenter's view, or tells
 * the view that the load failed.
 */
package app.auth.handler;

import com.spring.happy.bean.PhotoListBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;
import app.award.ui.PhotoManageView;

public class PhotoListCallback extends BaseObserver {
    public final PhotoWallPresenter owner;

    public PhotoListCallback(PhotoWallPresenter holder, PresenterView view) {
        super(view);
        this.owner = holder;
    }

    @Override
    public void onSuccess(Object o) {
        // The view is cast to PhotoManageView, so the presenter's view must implement it or a
        // ClassCastException is thrown.
        PhotoListBean photoListBean = (PhotoListBean) o;

        ((PhotoManageView) owner.view).onPhotosLoaded(photoListBean.getDatas());
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        owner.view.onLoadFailed();
    }
}
