package app.auth.handler;

import com.spring.happy.bean.UserInfoUpdateBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

/**
 * The answer to saving a newly uploaded avatar: the profile as saved, with the flag given here.
 */
public class PhotoUploadCallback extends BaseObserver {
    public final UserInfoPresenter owner;
    /**
     * flag is fixed when the request starts and comes back unchanged with the saved profile.
     */
    public final boolean flag;

    public PhotoUploadCallback(UserInfoPresenter owner, PresenterView view, boolean flag) {
        super(view);
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object o) {
        owner.view.onUserInfoUpdated(((UserInfoUpdateBean) o).getDatas(), flag);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
    }
}
