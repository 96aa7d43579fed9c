/*
 * Callbacks through which a presenter reports a profile screen's results. These cover anchor
 * details, STS credentials, labels, follow state, save progress and the outcome of user info saves
 * and updates.
 */
package app.award.ui;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.UserInfoUpdateBean;

import java.util.List;

import app.ui.base.PresenterView;

public interface UserProfileView extends PresenterView {
    void onAnchorDetailLoaded(AnchorDetailBean.DatasBean datasBean);

    void onUpdateFailed();

    void onStsCertLoaded(STSCertBean.DatasBean datasBean);

    void onUserInfoSaved(UserInfoUpdateBean.DatasBean datasBean);

    /**
     * The returned data comes together with a flag telling the view whether the update succeeded.
     */
    void onUserInfoUpdated(UserInfoUpdateBean.DatasBean datasBean, boolean isSuccess);

    void showFollowState(boolean isFollow);

    /**
     * isBorder arrives as a string alongside the label list.
     */
    void showLabels(List<LabelBean.DatasBean> labels, String isBorder);

    void showSaveProgress(boolean isLoading);
}
