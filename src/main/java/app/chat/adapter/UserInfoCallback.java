/*
 * When a CommonBean response succeeds, asks the ChatPresenter's view to run showLoading3; the body
 * is unused and failures do nothing.
 */
package app.chat.adapter;

import app.ui.base.BaseObserver;

import com.spring.happy.bean.CommonBean;

public class UserInfoCallback extends BaseObserver<CommonBean> {
    public final ChatPresenter presenter;
    public UserInfoCallback(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        presenter.view.showLoading3();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
    }
}
