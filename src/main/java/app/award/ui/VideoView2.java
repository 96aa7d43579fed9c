/*
 * Callbacks through which video list entries, a page count, a release result and STS cert data
 * reach the screen, along with completion and a pair of show and hide loading calls.
 */
package app.award.ui;

import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.VideoListBean;
import com.spring.happy.bean.VideoShowReleaseBean;

import java.util.List;

import app.ui.base.PresenterView;

public interface VideoView2 extends PresenterView {
    void onComplete();
    void showVideoList(List<VideoListBean.DatasBean> datas);
    void showPageCount(int count);
    //显示视频发布结果
    public void showVideoRelease(VideoShowReleaseBean.DatasBean bean);
    public void showLoading4();
    public void hideLoading4();
    //显示sts认证
    public void showStsCert(STSCertBean.DatasBean bean);

}
