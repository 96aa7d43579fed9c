package app.award.ui;

import app.ui.base.BasePresenter;

/**
 * The Forward callbacks call straight into this presenter's view.
 */
public class DetailPresenter extends BasePresenter<TaskAwardView> {


    public DetailPresenter(TaskAwardView taskAwardView) {
        super(taskAwardView);
    }


}
