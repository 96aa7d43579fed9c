/*
 * Callback for the report-reason request made through ChatCommentPresenter: a null or empty label
 * list makes the settings view show its empty state, any other list goes to setLabels, and a
 * failure leaves the view as it was.
 */
package app.chat.adapter;

import com.spring.happy.bean.LabelBean;

import java.util.List;

import app.ui.base.BaseObserver;

/**
 * Hands the report reasons ("accusationType" labels) to the chat settings screen.
 */
public class LabelCallback extends BaseObserver<LabelBean> {
    public final ChatCommentPresenter presenter;

    public LabelCallback(ChatCommentPresenter presenter, ChatListView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LabelBean bean) {
        List<LabelBean.DatasBean> labels = bean.getDatas();
        if (labels == null || labels.isEmpty()) {
            presenter.view.onEmpty();
        } else {
            presenter.view.setLabels(labels);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }
}
