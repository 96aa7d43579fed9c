/*
 * Observer for a label request. On success, the LabelBean's datas list goes to the presenter's
 * view, and failures are ignored.
 */
package app.award.ui;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;
import com.spring.happy.bean.LabelBean;

public class LabelSubscriber extends BaseObserver {

    @Override
    public void onSuccess(Object o) {
        LabelBean labelBean = (LabelBean) o;
        // The list is passed on unchanged. If a different bean type arrives, the cast above throws
        // a ClassCastException before this line.
        presenter.view.showLabels(labelBean.getDatas());
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    public LabelSubscriber(OnlineStatusPresenterImpl presenter, PresenterView mView) {
        super(mView);
        this.presenter = presenter;
    }

    public final OnlineStatusPresenterImpl presenter;
}
