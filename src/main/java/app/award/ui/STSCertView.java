/*
 * View contract that can be cleared or can receive loaded STSCertBean data.
 */
package app.award.ui;

import app.ui.base.PresenterView;
import com.spring.happy.bean.STSCertBean;

public interface STSCertView extends PresenterView {
    void clear();
    void onStsCertLoaded(STSCertBean.DatasBean bean);
}
