/*
 * loadVideos puts the member id and page index into a parameter map under "memberId" and
 * "pageIndex" and requests getBuyVideo with it. On success, it passes the bean's datas list to
 * showVideos. onFailure is empty, so the view receives nothing when a request fails.
 */
package app.award.ui;

import com.spring.happy.bean.VideoPlayBean;

import java.util.HashMap;
import java.util.Objects;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;
import runtime.internal.checks.NullChecks;

// Video-play page business: loads the video list of a member.
public final class VideoPlayPresenter extends BasePresenter<VideoPlayView> {
    public VideoPlayPresenter(VideoPlayView baseView) {
        super(baseView);
        NullChecks.checkParameterIsNotNull(baseView, "baseView");
    }

    public final void loadVideos(String userId, String pageIndex) {
        NullChecks.checkParameterIsNotNull(userId, "userId");
        NullChecks.checkParameterIsNotNull(pageIndex, "pageIndex");
        // requireNonNull throws NullPointerException before the request if the presenter's model
        // is unset.
        Objects.requireNonNull(model);
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", userId);
        params.put("pageIndex", pageIndex);
        // This observer is built without the view, unlike the ones in IncomePresenter.
        subscribe(RetrofitClient.getInstance().createApi().getBuyVideo(params), new BaseObserver() {
            @Override
            public void onSuccess(Object data) {
                VideoPlayBean bean = (VideoPlayBean) data;
                VideoPlayView videoView = VideoPlayPresenter.this.view;
                // Only the bean is checked here; its datas list goes to showVideos unchecked.
                NullChecks.checkNotNull(bean);
                videoView.showVideos(bean.getDatas());
            }

            @Override
            public void onFailure(int code, String reason) {
            }
        });
    }
}
