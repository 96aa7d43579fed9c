/*
 * Presenter for a FaceVerifyView that sends two requests through BasePresenter.subscribe, using
 * the API object from RetrofitClient: FaceAuthStatusInfo and checkApplyFaceVerify. On success,
 * each passes the datas of its response bean to its own view method, showFaceAuthStatus or
 * showFaceVerifyResult. On failure, each only checks that the message is non-null, so the view
 * gets no callback.
 */
package app.auth.handler;

import com.spring.happy.bean.CheckApplyFaceVerifyBean;
import com.spring.happy.bean.FaceAuthStatusBean;

import java.util.Objects;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;
import app.award.ui.FaceVerifyView;
import util.lang.check.Preconditions;

public final class AuthRealPresenter extends BasePresenter<FaceVerifyView> {

    public final void queryFaceAuthStatus() {
        // requireNonNull throws NullPointerException when the inherited model is null, before any
        // request is sent.
        Objects.requireNonNull(model);
        subscribe(RetrofitClient.getInstance().createApi().FaceAuthStatusInfo(), new BaseObserver() {
            @Override
            public void onSuccess(Object t) {
                FaceAuthStatusBean bean = (FaceAuthStatusBean) t;
                Preconditions.checkNotNull(bean, "bean");
                // The view is reached through the outer presenter; a null bean makes checkNotNull
                // throw before the view is touched.
                AuthRealPresenter.this.view.showFaceAuthStatus(bean.getDatas());
            }

            @Override
            public void onFailure(int code, String msg) {
                Preconditions.checkNotNull(msg, "msg");
            }
        });
    }

    public final void checkApplyFaceVerify() {
        Objects.requireNonNull(model);
        subscribe(RetrofitClient.getInstance().createApi().checkApplyFaceVerify(), new BaseObserver() {
            @Override
            public void onSuccess(Object t) {
                CheckApplyFaceVerifyBean bean = (CheckApplyFaceVerifyBean) t;
                Preconditions.checkNotNull(bean, "bean");
                AuthRealPresenter.this.view.showFaceVerifyResult(bean.getDatas());
            }

            @Override
            public void onFailure(int code, String msg) {
                Preconditions.checkNotNull(msg, "msg");
            }
        });
    }

    public AuthRealPresenter(FaceVerifyView baseView) {
        super(baseView);
        // The null check runs after super(baseView), so the base constructor has already received
        // the value even when it is null.
        Preconditions.checkNotNull(baseView, "baseView");
    }
}
