/*
 * Observer that reacts to a successful request by telling the owning LivePresenter's view to show
 * its error state.
 */
package app.misc.home.presenter.feed;

import app.ui.base.BaseObserver;
import app.misc.home.presenter.VideoListView;

public final class BlackListSubscriber extends BaseObserver {

  public final LivePresenter presenter;

  public BlackListSubscriber(LivePresenter livePresenter, VideoListView baseView) {
    super(baseView);
    presenter = livePresenter;
  }

  /**
   * Success, not failure, is what puts the view into the error state; the value itself is never
   * read.
   */
  @Override public void onSuccess(Object value) {
    presenter.view.showError();
  }

  @Override public void onFailure(int code, String msg) {
  }
}
