/*
 * Forwards the result of a gift-bag request to the sign-in view of a HelloPresenter: a response
 * carrying data goes to onGiftBag, while a response without data, or any failure, asks the view to
 * retry.
 */
package app.auth.ui;

import com.spring.happy.bean.NewGiftBagBean;

import app.ui.base.BaseObserver;
import runtime.internal.checks.NullChecks;

public final class GiftBagCallback extends BaseObserver {
    public final HelloPresenter presenter;

    public GiftBagCallback(HelloPresenter helloPresenter) {
        this.presenter = helloPresenter;
    }

    @Override
    public final void onSuccess(Object o) {
        // The cast assumes the observed request emits a NewGiftBagBean; any other type throws
        // ClassCastException here.
        NewGiftBagBean newGiftBagBean = (NewGiftBagBean) o;
        NullChecks.checkNotNullParameter(newGiftBagBean, "bean");
        if (newGiftBagBean.getDatas() != null) {
            SignInView presenterView = this.presenter.view;
            NewGiftBagBean.DatasBean datas = newGiftBagBean.getDatas();
            NullChecks.checkNotNullExpressionValue(datas, "bean.datas");
            presenterView.onGiftBag(datas);
            return;
        }
        this.presenter.view.onRetry();
    }

    @Override
    public final void onFailure(int code, String msg) {
        NullChecks.checkNotNullParameter(msg, "msg");
        this.presenter.view.onRetry();
    }
}
