package app.award.ui;

import app.ui.base.PresenterView;
import com.spring.happy.bean.FansBean;

import java.util.List;

/**
 * View for the fans list and the outcome of a follow request.
 */
public interface FansView extends PresenterView {
    void showFans(List<FansBean.DatasBean> fans);
    void onFollowSuccess();
    void onFollowFailed();
}
