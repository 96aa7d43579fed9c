/*
 * Observer that passes the data payload of a sign-in response to the bound view, and hands the
 * failure response text to its error display.
 */
package app.auth.ui;

import com.spring.happy.bean.SignInBean;

import app.ui.base.BaseObserver;

public final class SignInHandler extends BaseObserver {
    public final DialogViewBinder listener;

    @Override
    public void onSuccess(Object o) {
        SignInBean bean = (SignInBean) o;
        listener.view.onSignInData(bean.getDatas());
    }

    @Override
    public void onFailure(int error, String responseString) {
        listener.view.showError(responseString);
    }

    public SignInHandler(DialogViewBinder listener) {
        super();
        this.listener = listener;
    }
}
