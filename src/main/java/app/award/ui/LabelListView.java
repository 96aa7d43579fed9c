/*
 * View contract for a label list, with a separate callback for when there are no labels.
 */
package app.award.ui;

import com.spring.happy.bean.LabelBean;

import java.util.List;

import app.ui.base.PresenterView;

public interface LabelListView extends PresenterView {
    void onLabelsEmpty();

    void showLabels(List<LabelBean.DatasBean> list);
}
