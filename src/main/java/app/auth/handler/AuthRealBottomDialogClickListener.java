/*
 * Click handler for the done button of an AuthRealBottomDialog: it calls the dialog's done
 * listener, if one is set, and then dismisses the dialog.
 */
package app.auth.handler;

import android.view.View;

import com.spring.happy.userinfo.AuthRealBottomDialog;

import util.lang.check.Preconditions;

public final class AuthRealBottomDialogClickListener implements View.OnClickListener {

    public final AuthRealBottomDialog bottomDialog;

    @Override
    public final void onClick(View view) {
        AuthRealBottomDialog dialog = this.bottomDialog;
        Preconditions.checkNotNull(dialog, "this$0");
        AuthRealBottomDialog.OnDoneClickListener listener = dialog.getListener();
        // The listener is optional; when none is set the dialog is still dismissed.
        if (listener != null) {
            listener.onDoneClick();
        }
        // Dismissal comes after the callback, so the listener runs while the dialog is still
        // showing.
        dialog.dismiss();
    }

    public AuthRealBottomDialogClickListener(AuthRealBottomDialog dialog) {
        this.bottomDialog = dialog;
    }
}
