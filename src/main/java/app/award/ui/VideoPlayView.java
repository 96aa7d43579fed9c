/*
 * A single callback through which a presenter hands a list of videos to its view.
 */
package app.award.ui;

import com.spring.happy.bean.VideoPlayBean;

import java.util.List;

import app.ui.base.PresenterView;

public interface VideoPlayView extends PresenterView {
    void showVideos(List<VideoPlayBean.DatasBean> list);
}
