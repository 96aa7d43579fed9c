/*
 * Click handler in AuthRealActivity that shows a given AuthRealBottomDialog after giving it fresh
 * PopupOptions with dismissible set to false.
 */
package app.auth.handler;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.spring.happy.userinfo.AuthRealActivity;
import com.spring.happy.userinfo.AuthRealBottomDialog;

import app.popup.core.options.PopupOptions;
import util.lang.check.Preconditions;

public final class AuthRealDialogClickListener implements View.OnClickListener {

    public final AuthRealActivity hostActivity;

    public final AuthRealBottomDialog bottomDialog;

    @Override
    public final void onClick(View view) {
        AuthRealActivity activity = this.hostActivity;
        BasePopupView popupView = this.bottomDialog;
        Preconditions.checkNotNull(activity, "this$0");
        Preconditions.checkNotNull(popupView, "$dialog");
        // A new PopupOptions object replaces whatever popupInfo the dialog already held, so any
        // options set on it earlier are dropped.
        PopupOptions options = new PopupOptions();
        options.dismissible = Boolean.FALSE;
        popupView.popupInfo = options;
        // The options are assigned before show() is called, so the popup is displayed with them.
        popupView.show();
    }

    public AuthRealDialogClickListener(AuthRealActivity activity, AuthRealBottomDialog dialog) {
        this.hostActivity = activity;
        this.bottomDialog = dialog;
    }
}
