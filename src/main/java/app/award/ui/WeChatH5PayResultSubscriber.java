/*
 * Observer for an H5 pay-result request. On success, the WeChatH5PayResultBean's datas go to the
 * ScreenPresenter's view through onH5PayResult, and failures are ignored.
 */
package app.award.ui;

import app.ui.base.BaseObserver;
import com.spring.happy.bean.WeChatH5PayResultBean;
import runtime.internal.checks.NullChecks;

public final class WeChatH5PayResultSubscriber extends BaseObserver {
    public final ScreenPresenter presenter;

    @Override
    public void onSuccess(Object o) {
        WeChatH5PayResultBean bean = (WeChatH5PayResultBean) o;
        NullChecks.requireArg(bean, "bean");
        // The view is reached through the presenter, not through the PaymentView that was given to
        // the base constructor.
        this.presenter.view.onH5PayResult(bean.getDatas());
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    public WeChatH5PayResultSubscriber(ScreenPresenter presenter, PaymentView view) {
        super(view);
        this.presenter = presenter;
    }
}
