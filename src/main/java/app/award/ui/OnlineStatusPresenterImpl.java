/*
 * Presenter holding a LabelListView, which the label subscribers reach through presenter.view.
 */
package app.award.ui;

import app.ui.base.BasePresenter;

public class OnlineStatusPresenterImpl extends BasePresenter<LabelListView> {

    public OnlineStatusPresenterImpl(LabelListView view) {
        super(view);
    }
}
