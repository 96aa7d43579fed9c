/*
 * Presenter for a BalanceView that adds nothing to BasePresenter beyond its constructor.
 */
package app.auth.handler;

import app.ui.base.BasePresenter;
import app.award.ui.BalanceView;

public class FaceAuthPresenter extends BasePresenter<BalanceView> {

  public FaceAuthPresenter(BalanceView baseView) {
    super(baseView);

  }
}
