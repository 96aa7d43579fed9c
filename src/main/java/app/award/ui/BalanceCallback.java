/*
 * Passes the balance datas of a successful response to the screen presenter's view, cast to
 * PaymentView. onFailure does nothing, and datas is passed on without a null check.
 */
package app.award.ui;

import com.spring.happy.bean.BalanceBean;

import app.ui.base.BaseObserver;

public final class BalanceCallback extends BaseObserver {
    public final ScreenPresenter owner;

    public BalanceCallback(ScreenPresenter screenPresenter, PaymentView popView) {
        super(popView);
        this.owner = screenPresenter;
    }

    @Override
    public void onSuccess(Object bean) {
        ((PaymentView) this.owner.view).onBalanceLoaded(((BalanceBean) bean).getDatas());
    }

    @Override
    public void onFailure(int i, String msg) {
    }
}
