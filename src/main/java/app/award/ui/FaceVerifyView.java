/*
 * Callbacks a face-verification screen implements: face-auth status data, verification result
 * data, and a failure notice without details.
 */
package app.award.ui;

import com.spring.happy.bean.CheckApplyFaceVerifyBean;
import com.spring.happy.bean.FaceAuthStatusBean;

import app.misc.home.base.BaseView;

public interface FaceVerifyView extends BaseView {
    void showFaceAuthStatus(FaceAuthStatusBean.DatasBean data);

    void showFaceVerifyResult(CheckApplyFaceVerifyBean.DatasBean data);

    void onFaceVerifyFailed();
}
