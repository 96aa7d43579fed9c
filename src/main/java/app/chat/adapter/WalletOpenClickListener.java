/*
 * Click handler on the gift panel that opens the wallet screen by starting WalletActivity with an
 * explicit Intent.
 */
package app.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.spring.happy.common.WalletActivity;

import runtime.internal.checks.NullChecks;

public final class WalletOpenClickListener implements View.OnClickListener {

    public final GiftPanelFragment fragment;

    public WalletOpenClickListener(GiftPanelFragment giftPanelFragment) {
        this.fragment = giftPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GiftPanelFragment this$0 = this.fragment;
        int i = GiftPanelFragment.DEFAULT_POSITION;
        NullChecks.checkNotNull(this$0, "this$0");
        // The fragment starts the activity; its context field only builds the Intent that targets
        // WalletActivity.
        this$0.startActivity(new Intent(this$0.context, WalletActivity.class));
    }
}
