package app.award.ui;

import com.spring.happy.bean.BlackHasBean;

import app.ui.base.BaseObserver;

/**
 * Tells the withdraw view that its application succeeded; the BlackHasBean result is not read.
 */
public final class BlackListLoadCallback extends BaseObserver {
    public final WithDrawPresenter owner;
    @Override
    public void onSuccess(Object bean) {
        BlackHasBean result = (BlackHasBean) bean;
        this.owner.view.onWithdrawSuccess();
    }

    public BlackListLoadCallback(WithDrawPresenter withDrawPresenter, AccountMoneyView accountMoneyView) {
        super(accountMoneyView);
        this.owner = withDrawPresenter;
    }

    @Override
    public void onFailure(int i, String msg) {
    }
}
