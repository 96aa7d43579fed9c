/*
 * Observer for an auth-code request, bound to an AccountMoneyView through the base constructor. A
 * success result is cast to AuthCodeBean and nothing more is done with it, and a failure only has
 * its message checked.
 */
package app.award.ui;

import app.ui.base.BaseObserver;
import com.spring.happy.bean.AuthCodeBean;
import runtime.internal.checks.NullChecks;

public final class AuthCodeSubscriber extends BaseObserver {
    @Override
    public void onSuccess(Object o) {
        AuthCodeBean bean = (AuthCodeBean) o;
    }

    @Override
    public void onFailure(int code, String msg) {
        NullChecks.requireArg(msg, "msg");
    }

    public AuthCodeSubscriber(AccountMoneyView mView) {
        super(mView);
    }
}
