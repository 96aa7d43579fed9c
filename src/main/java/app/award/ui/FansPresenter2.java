/*
 * Presenter bound to a TaskSignInView; construction fails when that view is null.
 */
package app.award.ui;

import app.ui.base.BasePresenter;
import runtime.internal.checks.NullChecks;

public final class FansPresenter2 extends BasePresenter<TaskSignInView> {
    public FansPresenter2(TaskSignInView baseView) {
        super(baseView);
        NullChecks.requireNotNull(baseView ,"baseView");
    }
}
