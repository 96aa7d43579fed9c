/*
 * Handles the latest-visitor-count response by passing its datas object to the
 * VisitorListPresenter's view; failures do nothing.
 */
package app.chat.adapter;

import app.ui.base.BaseObserver;

import com.spring.happy.bean.LatestVisitorNumBean;

import runtime.internal.checks.NullChecks;

public final class VisitorCountCallback extends BaseObserver<LatestVisitorNumBean> {
    public final VisitorListPresenter presenter;

    public VisitorCountCallback(VisitorListPresenter visitorListPresenter) {
        this.presenter = visitorListPresenter;
    }

    @Override
    public void onSuccess(LatestVisitorNumBean bean) {
        NullChecks.checkNotNull(bean, "bean");
        VisitorListView view = presenter.view;
        LatestVisitorNumBean.DatasBean datas = bean.getDatas();
        // The bean and its datas are each checked, under the names "bean" and "bean.datas", before
        // the view receives the datas.
        NullChecks.checkExpressionNotNull(datas, "bean.datas");
        view.showVisitorNum(datas);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
    }
}
