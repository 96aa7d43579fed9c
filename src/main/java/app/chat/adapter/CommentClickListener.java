/*
 * Click handler that changes the chat partner's blacklist state from the comment activity. The
 * activity's checked flag picks the branch: when it is set, the partner is removed with
 * removeBlackList; otherwise the partner is added with blacklist. Each request is subscribed
 * through the activity's ChatCommentPresenter with its own callback. Fast clicks show a toast and
 * send nothing.
 */
package app.chat.adapter;

import android.view.View;

import com.spring.happy.bean.CommonBean;
import com.spring.happy.conversation.ChatCommentActivity;

import java.util.Objects;

import net.http.core.result.HttpResult;
import app.common.util.toast.ToastUtils;
import app.util.ResourceUtils;
import runtime.internal.checks.NullChecks;

public final class CommentClickListener implements View.OnClickListener {

    public final ChatCommentActivity activity;

    public CommentClickListener(ChatCommentActivity chatCommentActivity) {
        this.activity = chatCommentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatCommentActivity this$0 = this.activity;
        int i = ChatCommentActivity.DEFAULT_MODE;
        NullChecks.checkNotNull(this$0, "this$0");
        if (ResourceUtils.isFastClick()) {
            ToastUtils.showToast("请勿频繁操作");
        } else if (this$0.checked) {
            ChatCommentPresenter talkViewPresenter = (ChatCommentPresenter) this$0.presenter;
            String mOtherID = this$0.otherUserId;
            NullChecks.checkNotNull(mOtherID);
            Objects.requireNonNull(talkViewPresenter);
            NullChecks.checkNotNull(mOtherID, "blackRememberId");
            // Removal passes the bare id and reports to LocationWrapper.
            HttpResult<CommonBean> unblackRemember = talkViewPresenter.api.removeBlackList(mOtherID);
            ChatListView view2 = talkViewPresenter.view;
            talkViewPresenter.subscribe(unblackRemember, new LocationWrapper(talkViewPresenter, view2));
        } else {
            ChatCommentPresenter talkViewPresenter2 = (ChatCommentPresenter) this$0.presenter;
            String mOtherID2 = this$0.otherUserId;
            NullChecks.checkNotNull(mOtherID2);
            Objects.requireNonNull(talkViewPresenter2);
            NullChecks.checkNotNull(mOtherID2, "blackRememberId");
            // Adding wraps the id as a single blackId field and reports to PhotoListPresenter, so
            // the two branches finish in different callbacks.
            HttpResult<CommonBean> blackRemember = talkViewPresenter2.api.blacklist(app.net.client.RetrofitClient.fields("blackId", mOtherID2));
            ChatListView view3 = talkViewPresenter2.view;
            talkViewPresenter2.subscribe(blackRemember, new PhotoListPresenter(talkViewPresenter2, view3));
        }
    }
}
