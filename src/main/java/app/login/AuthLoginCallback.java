/*
 * Handles a login response by casting it to LoginByAuthCodeBean, hiding the loading indicator,
 * storing the returned user data through the presenter and toasting the string that call returns,
 * while failures go to the view's error display.
 */
package app.login;

import com.spring.happy.bean.LoginByAuthCodeBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

/**
 * 登录请求的回调：保存用户信息后把用户类型交给界面。
 */
public class AuthLoginCallback extends BaseObserver{
    public final LoginPresenter presenter;

    public AuthLoginCallback(LoginPresenter presenter, PresenterView view) {
        // The view goes to the BaseObserver constructor, but all UI calls here go through
        // presenter.view.
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {

        LoginByAuthCodeBean loginByAuthCodeBean = (LoginByAuthCodeBean) response;

        presenter.view.hideLoading();

        LoginByAuthCodeBean.DatasBean datasBean = loginByAuthCodeBean.getDatas();
        String msg = presenter.saveUserInfo(datasBean);

        presenter.view.showToast(msg);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        presenter.view.showError(errorCode, msg);
    }
}
