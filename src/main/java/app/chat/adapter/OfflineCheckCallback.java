/*
 * Handles a request result for LiveApplyPresenter: a CommonBean whose datas equals "1" expands the
 * presenter's view, and any other value, including null, collapses it. Failures are ignored.
 */
package app.chat.adapter;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;

public  class OfflineCheckCallback extends BaseObserver {

    public final LiveApplyPresenter presenter;

    @Override
    public void onSuccess(Object t) {
        CommonBean commonBean = (CommonBean) t;
        if ("1".equals(commonBean.getDatas())) {
            presenter.view.setExpanded(true);
        } else {
            presenter.view.setExpanded(false);

        }

    }

    public  OfflineCheckCallback(final LiveApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {

    }
}
