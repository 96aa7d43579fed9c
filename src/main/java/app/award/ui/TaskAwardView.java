/*
 * Callbacks through which the task award screen is given lists to show: two for daily task awards
 * and one for sign-in awards.
 */
package app.award.ui;

import app.misc.home.base.BaseView;
import com.spring.happy.bean.TaskAwardDailyBean;
import com.spring.happy.bean.TaskAwardSignBean;

import java.util.List;

public interface TaskAwardView extends BaseView {
    void showDailyAwardList(List<TaskAwardDailyBean.DatasBean> rsList);

    void showSignAwards(List<TaskAwardSignBean.DatasBean> rsList);

    void showDailyAwards(List<TaskAwardDailyBean.DatasBean> rsList);
}
