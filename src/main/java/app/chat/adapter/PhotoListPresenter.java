/*
 * Observer bound to a ChatListView that maps a CommonBean request's result onto the
 * ChatCommentPresenter's view: success calls setCheckedOn, failure calls setUnchecked.
 */
package app.chat.adapter;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;
import runtime.internal.checks.NullChecks;

public final class PhotoListPresenter extends BaseObserver {
    public final ChatCommentPresenter presenter;

    public PhotoListPresenter(ChatCommentPresenter chatCommentPresenter, ChatListView chatListView) {
        super(chatListView);
        this.presenter = chatCommentPresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        CommonBean commonBean = (CommonBean) obj;
        NullChecks.checkParameter(commonBean, "bean");
        this.presenter.view.setCheckedOn();
    }

    @Override
    public void onFailure(int i, String str) {
        NullChecks.checkParameter(str, "msg");
        // The error code and message are dropped; any failure just leaves the view unchecked.
        this.presenter.view.setUnchecked();
    }
}
