/*
 * Observer that passes a VideoListBean's datas to the presenter view, cast to VideoView2, through
 * showVideoList. On failure it calls showLoading4 on that view instead.
 */
package app.auth.handler;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;
import app.award.ui.VideoView2;
import com.spring.happy.bean.VideoListBean;

public class VideoListHandler extends BaseObserver {
    public final ProfileUpdaterBridge adapter;


    @Override
    public void onSuccess(Object o) {
        VideoListBean t = (VideoListBean) o;
        ((VideoView2) adapter.view).showVideoList(t.getDatas());
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        adapter.view.showLoading4();
    }

    public VideoListHandler(ProfileUpdaterBridge videoPresenter, PresenterView presenterView) {
        super(presenterView);
        this.adapter = videoPresenter;
    }


}
