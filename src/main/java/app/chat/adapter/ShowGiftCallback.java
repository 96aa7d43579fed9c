/*
 * Ends the call through the ChatPresenter's view once a CommonBean response succeeds; the body and
 * any failure are ignored.
 */
package app.chat.adapter;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

import com.spring.happy.bean.CommonBean;

public class ShowGiftCallback extends BaseObserver<CommonBean> {
    public final ChatPresenter presenter;

    public ShowGiftCallback(ChatPresenter chatPresenter, PresenterView presenterView) {
        // The PresenterView goes only to BaseObserver; onSuccess reaches its view through the
        // presenter instead.
        super(presenterView);
        this.presenter = chatPresenter;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        presenter.view.finishCall();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
    }
}
