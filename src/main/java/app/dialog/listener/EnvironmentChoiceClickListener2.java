/*
 * Selects the local-test option in the environment picker, only in non-release builds. It
 * highlights the local-test button and resets the other two options. It records
 * "ENVIRONMENT_LOCAL_TEST" in the dialog's environment field, shows the local address field, and
 * prefills it with a previously stored address. In a release build the click changes nothing.
 */
package app.dialog.listener;

import android.text.TextUtils;
import android.view.View;

import app.core.data.prefs.AppPrefs;
import app.util.ResourceUtils;
import com.spring.happy.R;
import com.spring.happy.dialog.EnvironmentChoiceDialog;

public final class EnvironmentChoiceClickListener2 implements View.OnClickListener {

    public final EnvironmentChoiceDialog dialog;

    public EnvironmentChoiceClickListener2(EnvironmentChoiceDialog dialog) {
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
                dialog.desc.setBackgroundResource(R.drawable.environment_circle_normal);
            }

            if (dialog.localTestButton != null) {
                dialog.localTestButton.setBackgroundResource(R.drawable.environment_circle_select);
            }

            dialog.environment = "ENVIRONMENT_LOCAL_TEST";
            if (dialog.localAddressEdit != null) {
                dialog.localAddressEdit.setVisibility(View.VISIBLE);
            }

            // Reads the address saved under KEY_ENVIRONMENT_LOCAL; this is empty when nothing was
            // stored.
            String address = AppPrefs.getInstance().prefs
                    .getString("KEY_ENVIRONMENT_LOCAL", "");
            // An empty stored address leaves the field's current text unchanged.
            if (!TextUtils.isEmpty(address)) {
                if (dialog.localAddressEdit != null) {
                    dialog.localAddressEdit.setText(address);
                }
            }
        }
    }
}
