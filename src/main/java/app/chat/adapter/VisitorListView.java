/*
 * View contract through which a presenter delivers the latest visitors list and, separately, the
 * visitor count data.
 */
package app.chat.adapter;

import app.ui.base.PresenterView;
import com.spring.happy.bean.LatestVisitorBean;
import com.spring.happy.bean.LatestVisitorNumBean;

import java.util.List;

public interface VisitorListView extends PresenterView {
    void showVisitors(List<? extends LatestVisitorBean.DatasBean> visitors);

    void showVisitorNum(LatestVisitorNumBean.DatasBean numBean);
}
