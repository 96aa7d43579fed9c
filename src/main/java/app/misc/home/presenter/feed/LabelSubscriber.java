/*
 * Observer that shows a loaded label list on a RecommendPresenter's view; the presenter is passed
 * in so the callback can reach that view.
 */
package app.misc.home.presenter.feed;

import com.spring.happy.bean.LabelBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

/**
 * Shows the loaded labels on the view of the given {@link RecommendPresenter}.
 */
public class LabelSubscriber extends BaseObserver {
  public final RecommendPresenter presenter;

  public LabelSubscriber(RecommendPresenter recommendPresenter, PresenterView baseView) {
    super(baseView);
    presenter = recommendPresenter;
  }

  @Override public void onSuccess(Object value) {
    // The success value must be a LabelBean, or this cast throws ClassCastException.
    LabelBean bean = (LabelBean) value;
    // Loading is hidden before the labels are shown, so the indicator is gone once the list
    // appears.
    presenter.view.hideLoading();
    presenter.view.showLabels(bean.getDatas());
  }

  @Override public void onFailure(int code, String msg) {
  }
}
