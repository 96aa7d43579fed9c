/*
 * Observer for a label request. On success it hides the loading indicator of the
 * FaceAuthPresenter's view and hands the label list to that view as a BalanceView; failures are
 * ignored.
 */
package app.auth.handler;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;
import app.award.ui.BalanceView;
import com.spring.happy.bean.LabelBean;

/**
 * 标签
 */

public class LabelHandler extends BaseObserver {
    public final FaceAuthPresenter owner;

    @Override
    public void onSuccess(Object o) {
        LabelBean t = (LabelBean) o;
        this.owner.view.hideLoading();
        ((BalanceView) this.owner.view).showLabels(t.getDatas());
    }

    @Override
    public void onFailure(int i, String s) {
    }


    public LabelHandler(FaceAuthPresenter photoListPresenter, PresenterView view) {
        super(view);
        this.owner = photoListPresenter;
    }


}
