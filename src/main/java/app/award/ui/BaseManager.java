package app.award.ui;

import com.award.ui.base.BasePresenter;

/**
 * Presenter bound to a ManagerView, with no behaviour of its own.
 */
public class BaseManager extends BasePresenter<ManagerView> {

 public   BaseManager(ManagerView view) {
        super(view);
    }
}
