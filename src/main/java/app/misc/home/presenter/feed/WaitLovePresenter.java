/*
 * Presenter for a CommentCallback view that adds nothing beyond BasePresenter's constructor.
 */
package app.misc.home.presenter.feed;

import app.ui.base.BasePresenter;
import app.misc.home.presenter.CommentCallback;

public class WaitLovePresenter extends BasePresenter<CommentCallback> {

  public WaitLovePresenter(CommentCallback callback) {
    super(callback);
  }
}
