/*
 * Click handler that closes the environment choice dialog. When a choice listener is set, it first
 * resets the tap counter on that listener's activity to 0.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.dialog.EnvironmentChoiceDialog;

import app.login.EnvironmentListener;

public final class EnvironmentChoiceListener implements View.OnClickListener {
    public final EnvironmentChoiceDialog dialog;

    public EnvironmentChoiceListener(EnvironmentChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        EnvironmentChoiceDialog dialog = this.dialog;
        EnvironmentChoiceDialog.OnChoiceListener listener = dialog.getListener();
        // The cast requires the listener to be an EnvironmentListener; any other type throws
        // ClassCastException before the dismiss is reached.
        if (listener != null) {
            ((EnvironmentListener) listener).activity.tapCount = 0;
        }
        dialog.dismiss();
    }
}
