/*
 * Observer for a label list request: on success it hides the updater's loading indicator and
 * passes the labels to the view, which must implement LabelCallback; failures are ignored.
 */
package app.auth.handler;

import com.spring.happy.bean.LabelBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;
import app.award.ui.LabelCallback;

public class LengthLimitFilter extends BaseObserver {

    public final ProfileUpdater updater;

    @Override
    public void onSuccess(Object t) {
        LabelBean bean = (LabelBean) t;
        // If the view does not implement LabelCallback, the cast on the next line throws after
        // loading has already been hidden.
        this.updater.view.hideLoading();
        ((LabelCallback) this.updater.view).showLabels(bean.getDatas());
    }

    public LengthLimitFilter(ProfileUpdater updater, PresenterView labelView) {
        super(labelView);
        this.updater = updater;
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
