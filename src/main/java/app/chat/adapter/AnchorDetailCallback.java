/*
 * Receives the member-detail response as a BaseObserver and forwards its datas part to the
 * presenter's view, which shows it as the balance.
 */
package app.chat.adapter;

import com.spring.happy.bean.AnchorDetailBean;

import app.ui.base.BaseObserver;
import runtime.internal.checks.NullChecks;

public final class AnchorDetailCallback extends BaseObserver {

    public final GiftViewCallback presenter;

    public AnchorDetailCallback(GiftViewCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast assumes the response is an AnchorDetailBean, and a null bean fails the
        // parameter check before showBalance is reached.
        AnchorDetailBean anchorDetailBean = (AnchorDetailBean) obj;
        NullChecks.checkParameterNotNull(anchorDetailBean, "bean");
        presenter.view.showBalance(anchorDetailBean.getDatas());
    }
}
