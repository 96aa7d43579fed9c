/*
 * View callbacks around an STS certificate request: start, finish, and the returned certificate
 * data.
 */
package app.award.ui;

import com.spring.happy.bean.STSCertBean;

import app.misc.home.base.BaseView;

/**
 * Sts
 */
public interface STSCertView2 extends BaseView {
    void onStsCertStart();

    void onStsCertFinish();

    void showStsCert(STSCertBean.DatasBean data);
}
