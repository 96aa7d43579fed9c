/*
 * Handles a sign-in response by casting it to SignInBean and rejecting a missing value. It sends
 * the data list to the presenter's view, or reports completion instead when that list is null.
 */
package app.award.ui;

import com.spring.happy.bean.SignInBean;

import app.ui.base.BaseObserver;
import runtime.internal.checks.NullChecks;

public final class FansPresenterCallback extends BaseObserver {

    public final FansPresenter2 presenter;

    public FansPresenterCallback(FansPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        final SignInBean signInBean = (SignInBean) result;
        NullChecks.requireValue(signInBean);
        if (signInBean.getDatas() != null)
            presenter.view.onSignInLoaded(signInBean.getDatas());
        else presenter.view.onLoadComplete();
    }

    @Override
    public void onFailure(int httpCode, String errorBody) {

    }
}
