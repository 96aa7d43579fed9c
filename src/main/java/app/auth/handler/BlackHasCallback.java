package app.auth.handler;

import com.spring.happy.bean.BlackHasBean;

import app.ui.base.BaseObserver;
import app.award.ui.FaceVerifyView;
import util.lang.check.Preconditions;

public final class BlackHasCallback extends BaseObserver {

    public final AuthRealPresenter presenter;

    @Override
    public void onSuccess(Object t) {
        BlackHasBean bean = (BlackHasBean) t;
        // The response body is cast but never read; the view's onFaceVerifyFailed tells the user
        // that the application was submitted.
        this.presenter.view.onFaceVerifyFailed();
    }

    public BlackHasCallback(AuthRealPresenter presenter, FaceVerifyView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * Failures only null-check the message and leave the view unchanged.
     */
    @Override
    public void onFailure(int code, String msg) {
        Preconditions.checkNotNull(msg, "msg");
    }
}
