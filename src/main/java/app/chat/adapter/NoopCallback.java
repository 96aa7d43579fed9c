package app.chat.adapter;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;

/**
 * Callback of the call's room report (ChatLoadTask): the reply is not read, and no view is told,
 * so the report shows no loading popup.
 */
public class NoopCallback extends BaseObserver<CommonBean> {
    /**
     * Kept, but neither callback reads it.
     */
    public final ChatPresenter presenter;

    /**
     * The no-view super constructor is used, so no view is attached to this request.
     */
    public NoopCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonBean bean) {
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }
}
