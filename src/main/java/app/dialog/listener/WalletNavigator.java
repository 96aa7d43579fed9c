/*
 * Opens the wallet screen from the stored context when a dialog is confirmed. Cancelling does
 * nothing, and the DialogHelper argument is not kept.
 */
package app.dialog.listener;

import android.content.Context;
import android.content.Intent;

import com.spring.happy.common.WalletActivity;

public class WalletNavigator implements DialogListener {
    public final Context context;

    public WalletNavigator(DialogHelper dialogHelper, Context context) {
        this.context = context;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCancel() {}
}
