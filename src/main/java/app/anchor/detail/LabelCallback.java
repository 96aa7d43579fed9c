/*
 * Takes the label list from a LabelBean response and hands it to the presenter's view. On failure
 * the view is not called.
 */
package app.anchor.detail;

import com.spring.happy.bean.LabelBean;

import java.util.List;

import app.ui.base.BaseObserver;
import app.misc.home.base.BaseView;

public class LabelCallback extends BaseObserver<LabelBean> {
  public final AnchorPagePresenter presenter;

  @Override
  public void onSuccess(LabelBean data) {
    // The list is passed to showLabels as returned, with no copy or null check. The view is cast
    // to PersonalDetailView, so a view of another type throws ClassCastException.
    List<LabelBean.DatasBean> labelBeans = data.getDatas();
    ((PersonalDetailView) presenter.view).showLabels(labelBeans);
  }

  public LabelCallback(AnchorPagePresenter presenter, BaseView mView) {
    super(mView);
    this.presenter = presenter;
  }

  @Override
  public void onFailure(int errorNo, String errorMsg) {

  }
}
