/*
 * Callbacks a presenter uses to deliver sign-in data, task data and a load-finished signal to its
 * view.
 */
package app.award.ui;

import com.spring.happy.bean.SignInBean;
import com.spring.happy.bean.TaskBean;

import app.ui.base.PresenterView;

public interface TaskSignInView extends PresenterView {
    void onLoadComplete();

    void onSignInLoaded(SignInBean.DatasBean datasBean);

    void onTaskLoaded(TaskBean.DatasBean datasBean);
}
