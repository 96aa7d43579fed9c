/*
 * Presenter whose view is a SignItemListener, adding nothing to the base class.
 */
package app.award.ui;

import app.ui.base.BasePresenter;

public class TaskPresenter extends BasePresenter<SignItemListener> {
    public TaskPresenter(SignItemListener view) {
        super(view);
    }
}
