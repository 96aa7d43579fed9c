/*
 * Handles the response to a per-photo request. Success removes the photo at the stored position
 * from the presenter's view, and failure only ends the view's refresh.
 */
package app.auth.handler;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

public class CommonCallback extends BaseObserver {
    public final PhotoWallPresenter owner;
    /**
     * Captured at construction, so it must still index the same photo when the response arrives.
     */
    public final int position;

    public CommonCallback(PhotoWallPresenter holder, PresenterView view, int position) {
        super(view);
        this.owner = holder;
        this.position = position;
    }

    @Override
    public void onSuccess(Object o) {
        CommonBean commonBean = (CommonBean) o;

        owner.view.removePhoto(position);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        owner.view.onRefreshDone();
    }
}
