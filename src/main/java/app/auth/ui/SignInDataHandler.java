/*
 * Observer for sign-in results that tells the bound view whether data came back: a non-null data
 * payload reports success, a missing one reports no data, and failures are ignored.
 */
package app.auth.ui;

import com.spring.happy.bean.SignInBean;

import app.ui.base.BaseObserver;

public final class SignInDataHandler extends BaseObserver {
    public final DialogViewBinder listener;

    @Override
    public void onSuccess(Object o) {
        SignInBean bean = (SignInBean) o;
        if (bean.getDatas() != null) {
            listener.view.onSignInSuccess();
        } else {
            listener.view.onNoData();
        }
    }

    @Override
    public void onFailure(int error, String responseString) {

    }

    public SignInDataHandler(DialogViewBinder listener) {
        super();
        this.listener = listener;
    }
}
