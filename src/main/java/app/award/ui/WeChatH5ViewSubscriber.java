/*
 * Observer for H5 pay initialisation. The WeChatH5Bean's datas go to the ScreenPresenter's view
 * through onH5PayInit. Unlike WeChatH5Subscriber, a failure builds and checks nothing.
 */
package app.award.ui;

import app.ui.base.BaseObserver;
import com.spring.happy.bean.WeChatH5Bean;
import runtime.internal.checks.NullChecks;

public final class WeChatH5ViewSubscriber extends BaseObserver {
    public final ScreenPresenter presenter;

    @Override
    public void onSuccess(Object o) {
        WeChatH5Bean bean = (WeChatH5Bean) o;
        NullChecks.requireArg(bean, "bean");
        // The callback is the same as in WeChatH5Subscriber, so the view cannot tell which of the
        // two subscribers delivered the data.
        this.presenter.view.onH5PayInit(bean.getDatas());
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    public WeChatH5ViewSubscriber(ScreenPresenter presenter, PaymentView view) {
        super(view);
        this.presenter = presenter;
    }
}
