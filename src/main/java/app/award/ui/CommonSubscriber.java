/*
 * Observer for a request that returns a CommonBean. Any success tells the presenter's view that
 * there are no labels, and failures are ignored.
 */
package app.award.ui;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;
import com.spring.happy.bean.CommonBean;

public class CommonSubscriber extends BaseObserver {

    @Override
    public void onSuccess(Object o) {
        CommonBean commonBean = (CommonBean) o;
        // The bean's contents are not read, so every successful response ends in the empty-labels
        // callback.
        presenter.view.onLabelsEmpty();
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    /**
     * mView goes to BaseObserver, while callbacks go through presenter.view, so the two may be
     * different objects.
     */
    public CommonSubscriber(OnlineStatusPresenterImpl presenter, PresenterView mView) {
        super(mView);
        this.presenter = presenter;
    }

    public final OnlineStatusPresenterImpl presenter;
}
