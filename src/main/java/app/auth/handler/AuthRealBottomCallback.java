/*
 * Observer for a request result that reports back through baseView's view: success calls
 * onStsCertStart, and failure requires a non-null message and then calls onStsCertFinish.
 */
package app.auth.handler;

import com.spring.happy.bean.BlackHasBean;

import app.ui.base.BaseObserver;
import app.award.ui.STSCertView2;
import util.lang.check.Preconditions;

public final class AuthRealBottomCallback extends BaseObserver {
    public final BaseView baseView;

    public AuthRealBottomCallback(BaseView baseView, STSCertView2 view) {
        super(view);
        this.baseView = baseView;
    }

    @Override
    public void onSuccess(Object t) {
        BlackHasBean bean = (BlackHasBean) t;
        baseView.view.onStsCertStart();
    }

    @Override
    public void onFailure(int code, String msg) {
        // A null msg makes checkNotNull throw here, so the view is never told the step finished.
        Preconditions.checkNotNull(msg, "msg");
        baseView.view.onStsCertFinish();
    }
}
