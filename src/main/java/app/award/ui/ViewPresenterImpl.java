package app.award.ui;

import app.ui.base.BasePresenter;
import runtime.internal.checks.NullChecks;

/**
 * Presenter bound to an AccountMoneyView; the view must be non-null.
 */
public final class ViewPresenterImpl extends WithDrawPresenter {
    public ViewPresenterImpl(AccountMoneyView baseView) {
        super(baseView);
        // The check runs after super, so the base class receives the view first.
        NullChecks.requireArg(baseView, "baseView");
    }
}
