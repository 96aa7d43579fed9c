/*
 * Callbacks that hand a screen a list of labels and, separately, a list of recommended anchors.
 */
package app.misc.home.presenter;

import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.RecommendAnchorsBean;

import java.util.List;

import app.misc.home.base.BaseView;

public interface LabelAnchorView extends BaseView{
    void showLabels(List<LabelBean.DatasBean> labels);
    void showAnchors(List<RecommendAnchorsBean.DatasBean> anchors);
}
