/*
 * Observer for a CommonBean API call that answers through the presenter's view: success calls
 * onCancel, failure calls onSelect, and the data, code and message are ignored.
 */
package app.award.ui;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;
import app.ui.base.BaseView;

public class ApiCallback extends BaseObserver<CommonBean> {
    public final TaskPresenter presenter;

    public ApiCallback(TaskPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonBean data) {
        presenter.view.onCancel();
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.onSelect();
    }

}
