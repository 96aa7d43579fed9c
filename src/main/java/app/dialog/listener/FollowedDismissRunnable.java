/*
 * Dismisses the followed dialog when run, but only while it is still showing. Running it after the
 * dialog has already closed does nothing.
 */
package app.dialog.listener;

import com.spring.happy.dialog.FollowedDialog;

public final class FollowedDismissRunnable implements Runnable {

    public final FollowedDialog dialog;

    public FollowedDismissRunnable(FollowedDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        FollowedDialog dialog = this.dialog;
        int i = FollowedDialog.ZERO_VALUE;

        if (dialog.isShow()) {
            dialog.dismiss();
        }
    }
}
