package app.chat.adapter;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;

/**
 * Follow or unfollow from the chat settings screen succeeded: the follow button shows the new
 * state.
 */
public class GiltStreamObserverCallback extends BaseObserver<CommonBean> {
    public final ChatCommentPresenter presenter;

    public GiltStreamObserverCallback(ChatCommentPresenter presenter, ChatListView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        // The state is not set here: updateFollowButton flips the stored state, so one success
        // toggles the button once.
        presenter.view.updateFollowButton();
    }

    /**
     * On failure the button stays as it was.
     */
    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }
}
