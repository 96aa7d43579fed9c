/*
 * Observer that reports a request's outcome to the view held by a BlackListPresenter: onUnblock on
 * success, clearPendingPosition on failure.
 */
package app.award.ui;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

public class ForwardFollowCallback extends BaseObserver {
    public final BlackListPresenter parentPresenter;

    public ForwardFollowCallback(BlackListPresenter blackListPresenter, PresenterView view) {
        super(view);
        this.parentPresenter = blackListPresenter;
    }



    @Override
    public void onSuccess(Object data) {
        // The cast result is never read; reaching success is enough to call onUnblock.
        CommonBean bean = (CommonBean) data;
        parentPresenter.view.onUnblock();
    }

    @Override
    public void onFailure(int errorcode, String msg) {
        parentPresenter.view.clearPendingPosition();
    }
}
