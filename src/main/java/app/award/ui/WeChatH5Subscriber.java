/*
 * Observer for H5 pay initialisation. On success, the WeChatH5Bean's datas go to the
 * ScreenPresenter's view through onH5PayInit.
 */
package app.award.ui;

import app.ui.base.BaseObserver;
import com.spring.happy.bean.WeChatH5Bean;
import runtime.internal.checks.NullChecks;

public final class WeChatH5Subscriber extends BaseObserver {
    public final ScreenPresenter presenter;

    @Override
    public void onSuccess(Object o) {
        WeChatH5Bean bean = (WeChatH5Bean) o;
        NullChecks.requireArg(bean, "bean");
        this.presenter.view.onH5PayInit(bean.getDatas());
    }

    @Override
    public void onFailure(int code, String msg) {
        // On failure, a "msg=" message and a "BalancePresenter" tag are built and checked, but
        // nothing reaches the view, so the screen gets no failure callback.
        String message = NullChecks.concat("msg=", msg);
        String tag = "BalancePresenter";
        NullChecks.requireArg(tag, "tag");
        NullChecks.requireArg(message, "msg");
    }

    public WeChatH5Subscriber(ScreenPresenter presenter, PaymentView view) {
        super(view);
        this.presenter = presenter;
    }
}
