/*
 * Observer that casts a successful result to TalkRepositoryBean and passes its data list to the
 * presenter's TalkListView. onFailure has an empty body.
 */
package app.chat.adapter;

import app.ui.base.BaseObserver;

import com.spring.happy.bean.TalkRepositoryBean;

import java.util.List;

public final class TalkDataCallback extends BaseObserver {
    public TalkDataCallback(ChatViewPresenter chatViewPresenter) {
        this.presenter = chatViewPresenter;
    }


    @Override
    public void onSuccess(Object result) {
        // A result of any other type throws ClassCastException here.
        TalkRepositoryBean bean = (TalkRepositoryBean) result;
        TalkListView view = this.presenter.view;
        List<TalkRepositoryBean.DatasBean> datas = bean.getDatas();
        view.showTalks(datas);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
    }

    public final ChatViewPresenter presenter;
}
