/*
 * Click handler for the followed dialog. When the dialog has a listener, it sends a favorite
 * request for the chat's other user through the chat activity's presenter. The dialog is dismissed
 * either way.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.conversation.ChatActivity$11;
import com.spring.happy.dialog.FollowedDialog;

import app.chat.adapter.LiveApplyPresenter;
import app.chat.adapter.OfflineSyncCallback;

public final class FollowedDialogClickListener implements View.OnClickListener {
    public final FollowedDialog dialog;

    public FollowedDialogClickListener(FollowedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        FollowedDialog dialog = this.dialog;
        FollowedDialog.OnFollowedListener listener = dialog.listener;
        if (listener != null) {
            // The listener must be a ChatActivity$11 whose this$0 presenter is a
            // LiveApplyPresenter. The request sets memberId to ChatActivity.otherUserId and type
            // to 1, and an OfflineSyncCallback built on the same presenter handles the result.
            LiveApplyPresenter presenter =
                    (LiveApplyPresenter) ((ChatActivity$11) listener).this$0.presenter;
            String userId = ChatActivity.otherUserId;
            OfflineSyncCallback innerCallback =
                    new OfflineSyncCallback(presenter);
            presenter.subscribe(presenter.api.favoriteSet(app.net.client.RetrofitClient.fields("memberId", userId, "type", "1")), innerCallback);
        }
        dialog.dismiss();
    }
}
