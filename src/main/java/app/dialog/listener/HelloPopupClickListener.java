/*
 * Closes the hello dialog on click without removing the handler's dismissTask, unlike the
 * say-hello click, which cancels it first.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.dialog.HelloDialog;

public final class HelloPopupClickListener implements View.OnClickListener {

    public final HelloDialog dialog;

    public HelloPopupClickListener(HelloDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        HelloDialog dialog = this.dialog;
        int i = HelloDialog.ZERO_VALUE;

        dialog.dismiss();
    }
}
