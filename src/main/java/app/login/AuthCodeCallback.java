/*
 * Receives the result of the auth-code request for the login presenter: success hides the loading
 * indicator and the keyboard, and failure passes the error code and message to the view.
 */
package app.login;

import com.spring.happy.bean.AuthCodeBean;

import app.ui.base.BaseObserver;

public class AuthCodeCallback extends BaseObserver {
    public final LoginPresenter presenter;

    public AuthCodeCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        AuthCodeBean authCodeBean = (AuthCodeBean) object;
        presenter.view.hideLoading();
        presenter.view.hideKeyboard();// 请求成功隐藏软键盘
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        presenter.view.showError(errorCode, msg);
    }
}
