/*
 * Observer bound to a ChatListView that reports a CommonBean request's outcome to the
 * ChatCommentPresenter's view: success calls setCheckedOff, failure calls onFollowed.
 */
package app.chat.adapter;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;
import runtime.internal.checks.NullChecks;

public final class LocationWrapper extends BaseObserver {
    public final ChatCommentPresenter presenter;

    public LocationWrapper(ChatCommentPresenter chatCommentPresenter, ChatListView chatListView) {
        super(chatListView);
        this.presenter = chatCommentPresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        NullChecks.checkParameter((CommonBean) obj, "bean");
        this.presenter.view.setCheckedOff();
    }

    @Override
    public void onFailure(int i, String str) {
        NullChecks.checkParameter(str, "msg");
        // The error code and message are not passed on; only the fact of failure reaches the view.
        this.presenter.view.onFollowed();
    }
}
