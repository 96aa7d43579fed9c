/*
 * Handles a gift-giving response through a ChatPresenter's view: on success it shows the returned
 * data as the title for the tab at the stored position, and on failure it shows the error.
 */
package app.chat.adapter;

import app.ui.base.BaseObserver;

import com.spring.happy.bean.GiveGiftBean;

public class GiftCallback2 extends BaseObserver<GiveGiftBean> {
    public final ChatPresenter presenter;
    public final int position;
    public GiftCallback2(ChatPresenter chatPresenter, int tabPosition) {
        this.presenter = chatPresenter;
        this.position = tabPosition;
    }

    @Override
    public void onSuccess(GiveGiftBean bean) {
        presenter.view.showTabTitle(bean.getDatas().getData(), position);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        // For example, code 500 with message "x" is shown as "ErrCode=500::msg=x".
        presenter.view.showMessage2("ErrCode=" + errCode + "::msg=" + errMsg);
    }
}
