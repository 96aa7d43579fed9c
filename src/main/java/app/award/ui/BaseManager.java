/*
 * Presenter bound to a ManagerView; the constructor passes the view straight to BasePresenter.
 */
package app.award.ui;

import app.ui.base.BasePresenter;

public class BaseManager extends BasePresenter<ManagerView> {

 public   BaseManager(ManagerView view) {
        super(view);
    }
}
