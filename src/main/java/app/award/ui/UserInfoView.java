/*
 * Callbacks for reporting a user info update result, a list of labels and STS cert data, and for
 * dismissing a loading indicator.
 */
package app.award.ui;

import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.UserInfoUpdateBean;

import java.util.List;

import app.ui.base.PresenterView;

public interface UserInfoView extends PresenterView {
    //显示用户信息更新结果
    public void showUserInfoUpdate(UserInfoUpdateBean.DatasBean bean);
    //显示标签列表
    public void showLabels(List<LabelBean.DatasBean> datas);
    public void dismissLoading();
    //显示sts认证
    public void showStsCert(STSCertBean.DatasBean bean);

}
