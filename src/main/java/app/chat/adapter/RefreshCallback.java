/*
 * Tells the ChatPresenter's view that refreshing is complete when a CommonBean response succeeds;
 * the body is not read and failures are ignored.
 */
package app.chat.adapter;

import app.ui.base.BaseObserver;

import com.spring.happy.bean.CommonBean;

public class RefreshCallback extends BaseObserver<CommonBean> {
    public final ChatPresenter presenter;
    public RefreshCallback(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        presenter.view.onRefreshComplete();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
    }
}
