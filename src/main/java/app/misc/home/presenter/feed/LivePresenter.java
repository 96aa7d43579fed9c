/*
 * Issues the video feed's requests for a video page, a video like, a comment page, a live chat
 * application and a comment like, and passes each successful result to the VideoListView. Each
 * public method builds an HttpResult, from RetrofitClient's API or from the inherited dataSource,
 * and hands it to the inherited subscribe with an anonymous BaseObserver. Only the observers'
 * onSuccess methods update the view, and every onFailure here is empty.
 */
package app.misc.home.presenter.feed;

import androidx.annotation.NonNull;

import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.LiveApplyChatBean;
import com.spring.happy.bean.VideoCommentBean;
import com.spring.happy.bean.VideoPlayBean;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Objects;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;
import app.misc.home.presenter.VideoListView;
import net.http.core.result.HttpResult;

public final class LivePresenter extends BasePresenter<VideoListView> {


  public LivePresenter(VideoListView baseView) {
    super(baseView);
  }

  public final void loadVideo(@NonNull String pageIndex) {

    // The page index goes out as a single-entry query map.
    HashMap<String, String> map = new HashMap<>();
    map.put("pageIndex", pageIndex);

    HttpResult<VideoPlayBean> httpResult = RetrofitClient.getInstance()
        .createApi()
        .getRecommendVideo(map);

    // Unlike the other requests here, this observer is built without the view argument.
    subscribe(httpResult, new BaseObserver<VideoPlayBean>() {
      @Override public void onSuccess(VideoPlayBean value) {
        // A null response body throws NullPointerException here instead of reaching showVideos.
        VideoPlayBean bean = Objects.requireNonNull(value);
        LivePresenter.this.view.showVideos(bean.getDatas());
      }

      @Override public void onFailure(int code, String msg) {
      }
    });
  }

  public final void likeVideo(@NonNull String likeFlg, @NonNull String videoId) {
    HttpResult<CommonBean> result = RetrofitClient.getInstance()
        .createApi()
        .videoLike(likeFlg, videoId);

    subscribe(result, new BaseObserver<CommonBean>(view) {
      @Override public void onSuccess(CommonBean value) {
        // A successful like is not applied to the screen locally; the view is told to refresh and
        // reload its data.
        LivePresenter.this.view.onRefresh();
      }

      @Override public void onFailure(int code, String msg) {
      }
    });
  }

  public final void loadVideoComments(
      @NonNull String pageIndex, @NonNull String videoId
  ) {
    HttpResult<VideoCommentBean> httpResult = RetrofitClient.getInstance()
        .createApi()
        .getVideoComment(pageIndex, videoId);

    subscribe(httpResult,
        new BaseObserver<VideoCommentBean>(view) {
          @Override public void onSuccess(VideoCommentBean value) {
            VideoCommentBean bean = value;
            LivePresenter.this.view.showComments(bean.getDatas());
          }

          @Override public void onFailure(int code, String msg) {
          }
        });
  }

  public final void applyLiveChat(@NonNull String userId,
      @NonNull String anchorId) {

    HttpResult<LiveApplyChatBean> httpResult;
    // The request used depends on the stored GENDER setting
    if ("1".equals(getPrefString("GENDER", "1"))) {
      // When no GENDER setting is stored it defaults to "1", so this branch sends both MID and
      // anchorId. Any other stored value, such as "2", takes the anchor path, which sends only
      // anchorId.
      httpResult = dataSource.applyChat(RetrofitClient.fields("MID", userId, "anchorId", anchorId));
    } else {
      httpResult = dataSource.anchorApplyChat(anchorId);
    }
    subscribe(httpResult,
        new BaseObserver<LiveApplyChatBean>(view) {
          @Override public void onSuccess(LiveApplyChatBean value) {
            // The response body is ignored; success only switches the view to its empty state.
            view.showEmpty();
          }

          @Override public void onFailure(int code, String msg) {
          }
        });
  }

  /**
   * 点评论点赞/取消点赞
   */
  public final void likeComment(@NotNull String likeFlg, @NotNull String commentId, boolean isLike) {

    HttpResult<CommonBean> httpResult = RetrofitClient.getInstance()
        .createApi()
        .videoCommentLike(likeFlg, commentId);
    subscribe(httpResult, new BaseObserver<CommonBean>(view) {
      @Override public void onSuccess(CommonBean value) {
        // The caller's isLike flag reaches the view only after the server accepts the change.
        LivePresenter.this.view.showLoading(isLike);
      }

      @Override public void onFailure(int code, String msg) {
      }
    });
  }
}
