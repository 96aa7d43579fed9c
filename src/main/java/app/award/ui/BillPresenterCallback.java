/*
 * Handles a sign-in response. It casts the result to SignInBean and rejects a missing value. It
 * then passes the data to the presenter's view, not to the view given to the constructor, which
 * goes only to the base observer.
 */
package app.award.ui;

import com.spring.happy.bean.SignInBean;

import app.ui.base.BaseObserver;
import runtime.internal.checks.NullChecks;

public final class BillPresenterCallback extends BaseObserver {

    public final FansPresenter2 presenter;

    public BillPresenterCallback(FansPresenter2 presenter, TaskSignInView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        SignInBean response = (SignInBean) object;
        TaskSignInView view = presenter.view;
        NullChecks.requireValue(response);
        view.onSignInLoaded(response.getDatas());
    }

    @Override
    public void onFailure(int code, String errorBody) {

    }
}
