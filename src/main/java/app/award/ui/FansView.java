package app.award.ui;

import app.ui.base.PresenterView;
import com.spring.happy.bean.FansBean;

import java.util.List;

/**
 * View for the fans list, with loading and empty states.
 */
public interface FansView extends PresenterView {
    void showFans(List<FansBean.DatasBean> fans);
    void showLoading();
    void showEmpty();
}
