/*
 * Click handler that flips whether the current chat partner is followed. It reads the activity's
 * presenter, partner id and followed flag, and sends a favoriteSet request. The presenter's
 * subscribe then routes the result to GiltStreamObserverCallback.
 */
package app.chat.adapter;

import android.view.View;

import com.spring.happy.bean.CommonBean;
import com.spring.happy.conversation.ChatCommentActivity;

import java.util.Objects;

import net.http.core.result.HttpResult;
import app.util.ResourceUtils;
import runtime.internal.checks.NullChecks;

public final class AnchorSetClickListener implements View.OnClickListener {

    public final ChatCommentActivity activity;

    public AnchorSetClickListener(ChatCommentActivity chatCommentActivity) {
        this.activity = chatCommentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatCommentActivity this$0 = this.activity;
        int i = ChatCommentActivity.DEFAULT_MODE;
        NullChecks.checkNotNull(this$0, "this$0");
        // A fast click is dropped silently, with no message and no request.
        if (ResourceUtils.isFastClick()) {
            return;
        }
        ChatCommentPresenter talkViewPresenter = (ChatCommentPresenter) this$0.presenter;
        String mOtherID = this$0.otherUserId;
        NullChecks.checkNotNull(mOtherID);
        // The type value is the target state: "0" when the partner is already followed, "1"
        // otherwise.
        String it = this$0.followed ? "0" : "1";
        Objects.requireNonNull(talkViewPresenter);
        NullChecks.checkNotNull(mOtherID, "anchorId");
        NullChecks.checkNotNull(it, "set");
        // The request carries two pairs, memberId set to the partner id and type set to that
        // value.
        HttpResult<CommonBean> anchorStatus = talkViewPresenter.api.favoriteSet(app.net.client.RetrofitClient.fields("memberId", mOtherID, "type", it));
        ChatListView view2 = talkViewPresenter.view;
        talkViewPresenter.subscribe(anchorStatus, new GiltStreamObserverCallback(talkViewPresenter, view2));
    }
}
