/*
 * Observer for a sub-comment release request. On success it casts the result to
 * VideoSubCommentReleaseBean and forwards its data through the host presenter's view.
 */
package app.misc.home.presenter.feed;

import com.spring.happy.bean.VideoSubCommentReleaseBean;

import app.ui.base.BaseObserver;
import app.misc.home.presenter.VideoListView;

public final class ChatBridge extends BaseObserver {

    @Override
    public void onSuccess(Object o) {
        VideoSubCommentReleaseBean it = (VideoSubCommentReleaseBean) o;
        chatHost.view.onSubCommentReleased(it.getDatas());
    }

    /**
     * Errors are dropped here, so the view gets no callback on failure.
     */
    @Override
    public void onFailure(int code, String msg) {
    }

    /**
     * The callbacks go through chatHost.view.
     */
    public ChatBridge(LivePresenter chatHost2, VideoListView viewIn) {
        super(viewIn);
        this.chatHost = chatHost2;
    }

    public final LivePresenter chatHost;

}
