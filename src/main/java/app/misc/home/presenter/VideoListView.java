/*
 * Callbacks for a video screen. They cover delivering the video list and its comments, reporting
 * loading, error, empty and retry states, and confirming that a comment or reply was posted.
 */
package app.misc.home.presenter;

import com.spring.happy.bean.VideoCommentBean;
import com.spring.happy.bean.VideoCommentReleaseBean;
import com.spring.happy.bean.VideoPlayBean;
import com.spring.happy.bean.VideoSubCommentReleaseBean;

import java.util.List;

import app.misc.home.base.BaseView;

public interface VideoListView extends BaseView {


    void showVideos(List<VideoPlayBean.DatasBean> videos);

    void showLoading(boolean show);

    void showError();

    void showEmpty();

    void showComments(List<VideoCommentBean.DatasBean> comments);

    void onRefresh();

    void showRetry();

    void hideLoading();

    /**
     * Both release callbacks pass the posted item's data, so the screen can show it without
     * reloading the comment list.
     */
    void onCommentReleased(VideoCommentReleaseBean.DatasBean data);

    void onSubCommentReleased(VideoSubCommentReleaseBean.DatasBean data);

    void onRequestFailed();

}
