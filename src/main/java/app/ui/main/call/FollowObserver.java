package app.ui.main.call;

import com.spring.happy.bean.CommonBean;

import app.chat.adapter.ChatPresenter;
import app.common.util.toast.ToastUtils;
import app.ui.base.BaseObserver;

/**
 * Result of the follow button in a video call: a success is told as the chat screen tells it;
 * a failure changes nothing.
 */
public class FollowObserver extends BaseObserver<CommonBean> {
    public final ChatPresenter presenter;

    public FollowObserver(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        // Same text the chat screen shows when a follow succeeds.
        ToastUtils.showToast("关注成功");
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }
}
