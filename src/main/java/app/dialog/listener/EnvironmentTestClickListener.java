/*
 * Selects the test option in the environment picker, only in non-release builds. It highlights
 * desc, resets title and the local-test button, and records "ENVIRONMENT_TEST" in the dialog's
 * environment field. Unlike the local-test choice, it leaves the local address field's visibility
 * and text untouched. In a release build the click changes nothing.
 */
package app.dialog.listener;

import android.view.View;

import app.util.ResourceUtils;
import com.spring.happy.R;
import com.spring.happy.dialog.EnvironmentChoiceDialog;

public final class EnvironmentTestClickListener implements View.OnClickListener {

    public final EnvironmentChoiceDialog dialog;

    public EnvironmentTestClickListener(EnvironmentChoiceDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        EnvironmentChoiceDialog dialog = this.dialog;
        int i = EnvironmentChoiceDialog.ZERO_VALUE;

        if (!ResourceUtils.isRelease()) {
            // R.drawable.environment_circle_select marks the selected option, R.drawable.environment_circle_normal the others
            if (dialog.title != null) {
                dialog.title.setBackgroundResource(R.drawable.environment_circle_normal);
            }
            if (dialog.desc != null) {
                dialog.desc.setBackgroundResource(R.drawable.environment_circle_select);
            }
            if (dialog.localTestButton != null) {
                dialog.localTestButton.setBackgroundResource(R.drawable.environment_circle_normal);
            }

            // This value replaces any earlier choice, such as "ENVIRONMENT_LOCAL_TEST" written by
            // the local-test option.
            dialog.environment = "ENVIRONMENT_TEST";
        }
    }
}
