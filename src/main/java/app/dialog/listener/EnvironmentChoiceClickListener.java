/*
 * Click handler for the environment choice dialog. It highlights the title option, resets the desc
 * and local-test options to the normal drawable, and records the product environment as the
 * dialog's choice.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.R;
import com.spring.happy.dialog.EnvironmentChoiceDialog;

import app.lib.widget.view.click.guard.ClickGuard;

public final class EnvironmentChoiceClickListener implements View.OnClickListener {
    public final EnvironmentChoiceDialog dialog;

    public EnvironmentChoiceClickListener(EnvironmentChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        EnvironmentChoiceDialog dialog = this.dialog;
        // Clicks that ClickGuard reports as too fast are dropped entirely, so neither the
        // backgrounds nor the stored environment change.
        if (!ClickGuard.isFastClick()) {
            if (dialog.title != null) {
                dialog.title.setBackgroundResource(R.drawable.environment_circle_select);
            }
            if (dialog.desc != null) {
                dialog.desc.setBackgroundResource(R.drawable.environment_circle_normal);
            }
            if (dialog.localTestButton != null) {
                dialog.localTestButton.setBackgroundResource(R.drawable.environment_circle_normal);
            }
            dialog.environment = "ENVIRONMENT_PRODUCT";
        }
    }
}
