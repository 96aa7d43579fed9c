/*
 * Fetches award lists for a TaskAwardView and hands each decoded page to a matching view method.
 * Each load method checks its page index, subscribes to a request, and in onSuccess casts the
 * result to its bean type and forwards the bean's data list. Daily and newbie lists share the
 * getTaskAward request and differ only in the type field, while sign-in awards use the API created
 * from RetrofitClient. The onFailure bodies are empty, so any failure handling rests on the
 * BaseObserver that is given the view.
 */
package app.award.ui;

import com.spring.happy.bean.TaskAwardDailyBean;
import com.spring.happy.bean.TaskAwardSignBean;

import java.util.List;
import java.util.Objects;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;
import runtime.internal.checks.NullChecks;

public final class AwardPresenter extends BasePresenter<TaskAwardView> {
    public AwardPresenter(TaskAwardView taskAwardView) {
        super(taskAwardView);
        NullChecks.checkParameterIsNotNull(taskAwardView, "baseView");
    }

    public final void loadDailyList(String pageIndex) {
        NullChecks.checkParameterIsNotNull(pageIndex, "pageIndex");
        // The captured view is given to BaseObserver; the success path reads
        // AwardPresenter.this.view again when the reply is delivered.
        final TaskAwardView taskAwardView = this.view;
        subscribe(this.repository.getTaskAward(RetrofitClient.fields("type", "daily", "pageIndex", pageIndex)), new BaseObserver(taskAwardView) {

            @Override
            public void onSuccess(Object itm) {
                TaskAwardDailyBean dailyBean = (TaskAwardDailyBean) itm;
                NullChecks.checkParameterIsNotNull(dailyBean, "bean");
                TaskAwardView view = (TaskAwardView) AwardPresenter.this.view;
                List<TaskAwardDailyBean.DatasBean> listData = dailyBean.getDatas();
                // The data list is null-checked before delivery, whereas loadNewbieList passes
                // getDatas on unchecked.
                NullChecks.checkNotNull(listData);
                view.showDailyAwards(listData);
            }

            // Failures reach the view through showError, which ends its refresh or load-more.
            @Override
            public void onFailure(int err, String msg) {
            }
        });
    }

    public final void loadNewbieList(String pageIndex) {
        NullChecks.checkParameterIsNotNull(pageIndex, "pageIndex");
        final TaskAwardView taskAwardView = this.view;
        subscribe(this.repository.getTaskAward(RetrofitClient.fields("type", "newbie", "pageIndex", pageIndex)), new BaseObserver(taskAwardView) {
            @Override
            public void onSuccess(Object itm) {
                // The view decides whether a reply is page 1 or a later page, so this one request
                // serves the first load, refresh and load-more.
                TaskAwardDailyBean dailyBean = (TaskAwardDailyBean) itm;
                NullChecks.checkParameterIsNotNull(dailyBean, "bean");
                ((TaskAwardView) AwardPresenter.this.view).showDailyAwardList(dailyBean.getDatas());
            }

            @Override
            public void onFailure(int err, String msg) {
            }
        });
    }

    public final void loadSignList(String pageIndex) {
        NullChecks.checkParameterIsNotNull(pageIndex, "pageIndex");
        final TaskAwardView taskAwardView = this.view;
        // Throws NullPointerException if repository is null, even though the request below is
        // built from RetrofitClient rather than repository.
        Objects.requireNonNull(this.repository);
        subscribe(RetrofitClient.getInstance().createApi().getSignInAward(pageIndex), new BaseObserver(taskAwardView) {

            @Override
            public void onSuccess(Object itm) {
                TaskAwardSignBean signBean = (TaskAwardSignBean) itm;
                NullChecks.checkParameterIsNotNull(signBean, "bean");
                ((TaskAwardView) AwardPresenter.this.view).showSignAwards(signBean.getDatas());
            }

            @Override
            public void onFailure(int err, String msg) {
            }
        });
    }
}
