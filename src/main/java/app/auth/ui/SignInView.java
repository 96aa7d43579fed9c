/*
 * View contract that these handlers reach through the binder's view field to push sign-in data,
 * errors and state changes such as loading, finish, no data and success.
 */
package app.auth.ui;

import com.spring.happy.bean.HelloBean;
import com.spring.happy.bean.NewGiftBagBean;
import com.spring.happy.bean.SignInBean;

import java.util.List;

import app.ui.base.PresenterView;

public interface SignInView extends PresenterView {

    void onSignInData(SignInBean.DatasBean signInData);

    void showError(String msg);

    void showLoading2();

    void onRetry();

    void onFinish();

    void onNoData();

    void onCancel();

    void onHelloList(List<HelloBean.DatasBean> hellotList);

    void onGiftBag(NewGiftBagBean.DatasBean bean);

    void onSignInSuccess();
}
