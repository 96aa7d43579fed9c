/*
 * Observer for a task request that passes the returned task data to the presenter's view, while a
 * failure is dropped without telling the view anything.
 */
package app.award.ui;

import app.ui.base.BaseObserver;
import com.spring.happy.bean.TaskBean;

public final class TaskBeanCallback extends BaseObserver {
    public final FansPresenter2 presenter;

    @Override
    public void onSuccess(Object response) {
        TaskBean bean = (TaskBean) response;
        presenter.view.onTaskLoaded(bean.getDatas());
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    public TaskBeanCallback(FansPresenter2 presenter) {
        super();
        this.presenter = presenter;
    }
}
