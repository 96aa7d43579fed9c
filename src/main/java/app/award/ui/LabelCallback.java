/*
 * Callbacks a presenter uses to hide loading, show label data and add a label at a position.
 */
package app.award.ui;

import com.spring.happy.bean.LabelBean;

import java.util.List;

import app.ui.base.PresenterView;

public interface LabelCallback extends PresenterView{




    void hideLoading2();
    void showLabels(List<LabelBean.DatasBean> list);
    void addLabel(int pos,String id);
}
