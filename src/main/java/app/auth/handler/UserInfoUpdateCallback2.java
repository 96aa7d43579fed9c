/*
 * Observer for a user info update made through FaceAuthPresenter: success calls showEmpty2 on the
 * presenter's view, and failure calls showError.
 */
package app.auth.handler;

import com.spring.happy.bean.UserInfoUpdateBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

public class UserInfoUpdateCallback2 extends BaseObserver {

    public final FaceAuthPresenter presenter;

    @Override
    public void onSuccess(Object t) {
        UserInfoUpdateBean bean = (UserInfoUpdateBean) t;
        (this.presenter.view).showEmpty2();
    }

    public UserInfoUpdateCallback2(FaceAuthPresenter presenter, PresenterView view) {
        super(view);

        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        // The code and msg are not passed on, so every failure shows the same error state.
        this.presenter.view.showError();
    }
}
