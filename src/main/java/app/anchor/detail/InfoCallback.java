/*
 * Routes the outcome of a CommonBean request to the presenter's view. Success calls onInfoLoaded
 * and failure calls onPhotosLoaded; the error number and message are not used.
 */
package app.anchor.detail;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;
import app.misc.home.base.BaseView;

public class InfoCallback extends BaseObserver<CommonBean> {
  public final AnchorPagePresenter presenter;

  @Override
  public void onSuccess(CommonBean data) {
    presenter.view.onInfoLoaded();
  }

  public InfoCallback(AnchorPagePresenter presenter, BaseView mView) {
    super(mView);
    this.presenter = presenter;
  }

  @Override
  public void onFailure(int errorNo, String errorMsg) {
    presenter.view.onPhotosLoaded();
  }
}
