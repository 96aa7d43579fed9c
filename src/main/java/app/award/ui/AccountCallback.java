/*
 * Passes the datas payload of a successful account response to the payment view of the owning
 * screen presenter. onFailure does nothing, so errors cause no view call from this class.
 */
package app.award.ui;

import com.spring.happy.bean.AccountBean;

import java.util.Objects;

import app.ui.base.BaseObserver;

public final class AccountCallback extends BaseObserver {
    public final ScreenPresenter owner;

    public AccountCallback(ScreenPresenter screenPresenter, PaymentView popView) {
        super(popView);
        this.owner = screenPresenter;
    }

    @Override
    public void onSuccess(Object bean) {
        AccountBean accountBean = (AccountBean) bean;
        PaymentView popView = this.owner.view;
        AccountBean.DatasBean datas = accountBean.getDatas();
        // Throws NullPointerException when the response has no datas, so onAccountResult is never
        // called with null.
        Objects.requireNonNull(datas);
        popView.onAccountResult(datas);
    }

    @Override
    public void onFailure(int i, String msg) {
    }
}
