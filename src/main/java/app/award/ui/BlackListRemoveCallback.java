/*
 * Refreshes the withdraw view when a request succeeds; here it serves the bind-phone request. The
 * contents of the BlackHasBean are ignored, and failure does nothing.
 */
package app.award.ui;

import com.spring.happy.bean.BlackHasBean;

import app.ui.base.BaseObserver;

public final class BlackListRemoveCallback extends BaseObserver {
    public final WithDrawPresenter owner;

    public BlackListRemoveCallback(WithDrawPresenter withDrawPresenter, AccountMoneyView accountMoneyView) {
        super(accountMoneyView);
        this.owner = withDrawPresenter;
    }

    @Override
    public void onSuccess(Object bean) {
        // The cast checks the response type: any other bean throws ClassCastException before the
        // refresh.
        BlackHasBean result = (BlackHasBean) bean;
        this.owner.view.onRefresh();
    }

    @Override
    public void onFailure(int i, String msg) {
    }
}
