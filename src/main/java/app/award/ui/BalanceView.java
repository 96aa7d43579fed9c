/*
 * Callbacks to the balance screen: a label list, an error state, or an empty state.
 */
package app.award.ui;

import com.spring.happy.bean.LabelBean;

import java.util.List;

import app.ui.base.PresenterView;

public interface BalanceView extends PresenterView {
    void showLabels(List<LabelBean.DatasBean> labels);

    void showError();

    void showEmpty2();
}
