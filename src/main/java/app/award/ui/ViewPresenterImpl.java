package app.award.ui;

import app.ui.base.BasePresenter;
import runtime.internal.checks.NullChecks;

/**
 * Presenter bound to an AuthCodeView; the view must be non-null.
 */
public final class ViewPresenterImpl extends BasePresenter<AuthCodeView> {
    public ViewPresenterImpl(AuthCodeView baseView) {
        super(baseView);
        // The check runs after super, so the base class receives the view first.
        NullChecks.requireArg(baseView, "baseView");
    }
}
