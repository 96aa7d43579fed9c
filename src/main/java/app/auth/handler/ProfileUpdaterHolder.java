/*
 * Presenter bound to an EmptyStateView. UserInfoUpdateCallback reports save results to that view
 * through it.
 */
package app.auth.handler;

import app.ui.base.BasePresenter;
import app.award.ui.EmptyStateView;

public class ProfileUpdaterHolder extends BasePresenter<EmptyStateView> {

    public ProfileUpdaterHolder(EmptyStateView view) {
        super(view);
    }
}
