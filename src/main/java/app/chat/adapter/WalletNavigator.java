/*
 * Dialog listener for the chat video screen: confirming opens the wallet screen, and when
 * showWallet is set both confirm and cancel reload the other user's info through the activity's
 * ChatPresenter.
 */
package app.chat.adapter;

import android.content.Intent;

import com.spring.happy.common.WalletActivity;
import com.spring.happy.conversation.ChatVideoActivity;

import app.dialog.listener.DialogListener;

public class WalletNavigator implements DialogListener {
    public final ChatVideoActivity activity;
    public final boolean showWallet;

    public WalletNavigator(ChatVideoActivity activity, boolean z) {
        this.activity = activity;
        this.showWallet = z;
    }

    @Override
    public void onConfirm() {
        this.activity.startActivity(new Intent(this.activity, WalletActivity.class));
        // With showWallet false, neither confirm nor cancel triggers a reload; confirm still opens
        // the wallet.
        if (this.showWallet) {
            ((ChatPresenter) this.activity.presenter).loadUserInfo(this.activity.otherUserId);
        }
    }

    @Override
    public void onCancel() {
        if (this.showWallet) {
            ((ChatPresenter) this.activity.presenter).loadUserInfo(this.activity.otherUserId);
        }
    }
}
