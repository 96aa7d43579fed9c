/*
 * Request observer for LiveApplyPresenter that refreshes the presenter's view on success, ignoring
 * the CommonBean's contents, and calls the view's onPageSelected on failure.
 */
package app.chat.adapter;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;

public  class OfflineSyncCallback extends BaseObserver {

    public final LiveApplyPresenter presenter;

    @Override
    public void onSuccess(Object t) {
        CommonBean commonBean = (CommonBean) t;
        presenter.view.onRefresh();

    }

    public  OfflineSyncCallback(final LiveApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.onPageSelected();
    }
}
