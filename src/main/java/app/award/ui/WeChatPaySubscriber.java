/*
 * Observer for a WeChat pay request. On success, the WeChatPayBean's datas go to the
 * ScreenPresenter's view through onWeChatPayResult, and failures are ignored.
 */
package app.award.ui;

import app.ui.base.BaseObserver;
import com.spring.happy.bean.WeChatPayBean;
import runtime.internal.checks.NullChecks;

public final class WeChatPaySubscriber extends BaseObserver {
    public final ScreenPresenter presenter;

    @Override
    public void onSuccess(Object o) {
        WeChatPayBean bean = (WeChatPayBean) o;
        NullChecks.requireArg(bean, "bean");
        // The PaymentView passed to the constructor goes only to BaseObserver. The result reaches
        // the view through the presenter.
        this.presenter.view.onWeChatPayResult(bean.getDatas());
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    public WeChatPaySubscriber(ScreenPresenter presenter, PaymentView view) {
        super(view);
        this.presenter = presenter;
    }
}
