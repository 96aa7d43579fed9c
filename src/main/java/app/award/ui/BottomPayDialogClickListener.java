/*
 * Shows the bottom pay dialog it was built with, as a popup set so the user cannot dismiss it.
 */
package app.award.ui;

import android.view.View;

import app.popup.core.options.PopupOptions;
import com.lxj.xpopup.core.BasePopupView;
import com.spring.happy.widget.BottomPayDialog;

/**
 * 弹出底部支付弹框的 click listener
 */
public final class BottomPayDialogClickListener implements View.OnClickListener {
    public final WeChatPayFragment owner;
    public final BottomPayDialog dialog;

    @Override
    public final void onClick(View it) {
        BasePopupView popupView = this.dialog;
        PopupOptions options = new PopupOptions();
        // A new options object is set before each show(), so any options the popup held earlier
        // are replaced on every click.
        options.dismissible = Boolean.FALSE;
        popupView.popupInfo = options;
        popupView.show();
    }

    public BottomPayDialogClickListener(WeChatPayFragment owner, BottomPayDialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }
}
