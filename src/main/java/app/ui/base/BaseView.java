/*
 * Callbacks a screen implements so shared request code such as BaseObserver can drive its loading,
 * error, login and recharge UI.
 */
package app.ui.base;

import com.spring.happy.bean.VersionBean;

public interface BaseView {

    void onLoginExpired();

    void showEmpty();

    void showError(int errorCode, String errorMsg);

    void showVersion(VersionBean.DatasBean bean);

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void showToast(String msg);

    void showRechargeDialog();

    void hideKeyboard();


}
