package app.auth.handler;

import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.UserInfoUpdateBean;

import java.util.Map;

import app.award.ui.UserProfileView;
import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.ui.base.PresenterView;

/**
 * Presenter of the profile editor. The screen makes most requests itself through model; the
 * observers it hands them are the nested classes below, each reporting to the UserProfileView.
 */
public class UserInfoPresenter extends BasePresenter<UserProfileView> {

    public UserInfoPresenter(UserProfileView view) {
        super(view);
    }

    /**
     * Saves the given profile fields (member/update); a failure lets the screen put back the
     * label it showed ahead of the answer.
     */
    public void saveInfo(Map<String, String> params) {
        // The observer reads owner.view when the answer arrives, not when the request is sent.
        subscribe(model.updateMemberInfo(params), new UserInfoCallback(this, view));
    }

    /**
     * The answer of member/update: the profile as saved.
     */
    public static class UserInfoCallback extends BaseObserver {
        public final UserInfoPresenter owner;

        public UserInfoCallback(UserInfoPresenter owner, PresenterView view) {
            super(view);
            this.owner = owner;
        }

        @Override
        public void onSuccess(Object o) {
            owner.view.onUserInfoSaved(((UserInfoUpdateBean) o).getDatas());
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            // This is the only observer here that reports a failure to the view. The others drop
            // theirs.
            owner.view.onUpdateFailed();
        }
    }

    /**
     * The upload credentials (sts-cert).
     */
    public static class StsCertCallback extends BaseObserver {
        public final UserInfoPresenter owner;

        public StsCertCallback(UserInfoPresenter owner, PresenterView view) {
            super(view);
            this.owner = owner;
        }

        @Override
        public void onSuccess(Object o) {
            // This is the same answer as PhotoLoadCallback's, but it goes to the profile editor's
            // onStsCertLoaded.
            owner.view.onStsCertLoaded(((STSCertBean) o).getDatas());
        }

        @Override
        public void onFailure(int errorCode, String msg) {
        }
    }

    /**
     * One dictionary (system-dict/type) for the picker of labelType.
     */
    public static class LabelCallback extends BaseObserver {
        public final UserInfoPresenter owner;
        /**
         * labelType travels with each request, so every dictionary reaches its own picker even
         * when several load at once.
         */
        public final String labelType;

        public LabelCallback(UserInfoPresenter owner, PresenterView view, String labelType) {
            super(view);
            this.owner = owner;
            this.labelType = labelType;
        }

        @Override
        public void onSuccess(Object o) {
            owner.view.showLabels(((LabelBean) o).getDatas(), labelType);
        }

        @Override
        public void onFailure(int errorCode, String msg) {
        }
    }
}
