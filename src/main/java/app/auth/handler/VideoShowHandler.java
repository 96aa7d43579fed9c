/*
 * Observer for a video release request: on success it passes the VideoShowReleaseBean's datas to
 * the view's showVideoRelease, and on failure it calls hideLoading4 on that view.
 */
package app.auth.handler;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;
import com.spring.happy.bean.VideoShowReleaseBean;

public class VideoShowHandler extends BaseObserver {
    public final ProfileUpdaterBridge adapter;


    @Override
    public void onSuccess(Object o) {
        VideoShowReleaseBean t = (VideoShowReleaseBean) o;
        adapter.view.showVideoRelease(t.getDatas());
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        adapter.view.hideLoading4();
    }

    public VideoShowHandler(ProfileUpdaterBridge videoPresenter, PresenterView presenterView) {
        super(presenterView);
        this.adapter = videoPresenter;
    }
}
