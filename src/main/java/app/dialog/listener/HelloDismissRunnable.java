/*
 * Closes the hello dialog when run, without first checking whether it is still showing.
 */
package app.dialog.listener;

import com.spring.happy.dialog.HelloDialog;

public final class HelloDismissRunnable implements Runnable {

    public final HelloDialog dialog;

    public HelloDismissRunnable(HelloDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        HelloDialog dialog = this.dialog;
        int i = HelloDialog.ZERO_VALUE;

        dialog.dismiss();
    }
}
