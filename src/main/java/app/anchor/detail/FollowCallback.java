/*
 * Routes the outcome of a CommonBean request to the presenter's view. Success calls
 * onCommonSuccess and failure calls onVoiceStopped; the error number and message are not used.
 */
package app.anchor.detail;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;
import app.misc.home.base.BaseView;

public class FollowCallback extends BaseObserver<CommonBean> {
  public final AnchorPagePresenter presenter;

  @Override
  public void onSuccess(CommonBean data) {
    presenter.view.onCommonSuccess();
  }

  public FollowCallback(AnchorPagePresenter presenter, BaseView mView) {
    super(mView);
    this.presenter = presenter;
  }

  @Override
  public void onFailure(int errorNo, String errorMsg) {
    presenter.view.onVoiceStopped();
  }
}
