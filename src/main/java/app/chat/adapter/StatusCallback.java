package app.chat.adapter;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;

/**
 * Shows the follow state of the other user on the chat settings screen: datas "1" means followed.
 */
public class StatusCallback extends BaseObserver<CommonBean> {
    public final ChatCommentPresenter presenter;

    public StatusCallback(ChatCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        // String.valueOf accepts any type of datas: an integer 1 and the string "1" both count as
        // followed, and null becomes "null", so not followed.
        boolean followed = "1".equals(String.valueOf(bean.getDatas()));
        // updateFollowButton flips the state before drawing it, so the opposite is stored first.
        presenter.view.setFollowState(!followed);
        presenter.view.updateFollowButton();
    }

    /**
     * On failure the button keeps its previous state.
     */
    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }
}
