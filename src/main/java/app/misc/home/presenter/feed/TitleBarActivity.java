/*
 * Observer for a comment release request. On success it casts the result to
 * VideoCommentReleaseBean and passes its data through the host presenter's view. Failures do
 * nothing.
 */
package app.misc.home.presenter.feed;

import com.spring.happy.bean.VideoCommentReleaseBean;

import app.ui.base.BaseObserver;
import app.misc.home.presenter.VideoListView;

public final class TitleBarActivity extends BaseObserver {

    @Override
    public void onSuccess(Object o) {
        VideoCommentReleaseBean it = (VideoCommentReleaseBean) o;
        chatHost.view.onCommentReleased(it.getDatas());
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    /**
     * The callbacks go through chatHost.view.
     */
    public TitleBarActivity(LivePresenter chatHost2, VideoListView viewIn) {
        super(viewIn);
        this.chatHost = chatHost2;
    }

    public final LivePresenter chatHost;
}
