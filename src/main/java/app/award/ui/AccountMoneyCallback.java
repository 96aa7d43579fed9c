/*
 * Sends the account-money payload of a successful response to the withdraw presenter's view.
 * onFailure is empty, so a failed request causes no call from this class.
 */
package app.award.ui;

import com.spring.happy.bean.AccountMoneyBean;

import java.util.Objects;

import app.ui.base.BaseObserver;

public final class AccountMoneyCallback extends BaseObserver {
    public final WithDrawPresenter owner;

    public AccountMoneyCallback(WithDrawPresenter withDrawPresenter, AccountMoneyView accountMoneyView) {
        super(accountMoneyView);
        this.owner = withDrawPresenter;
    }

    @Override
    public void onSuccess(Object bean) {
        AccountMoneyBean accountMoneyBean = (AccountMoneyBean) bean;
        // The view is read from the presenter when the result arrives. The view given to the
        // constructor only goes to the base observer.
        AccountMoneyView accountMoneyView = this.owner.view;
        AccountMoneyBean.DatasBean datas = accountMoneyBean.getDatas();
        // Stops with NullPointerException before showAccountMoney when datas is missing.
        Objects.requireNonNull(datas);
        accountMoneyView.showAccountMoney(datas);
    }

    @Override
    public void onFailure(int i, String msg) {
    }
}
