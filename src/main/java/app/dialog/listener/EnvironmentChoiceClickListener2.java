package app.dialog.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.data.prefs.AppPrefs;
import app.util.ResourceUtils;
import com.spring.happy.R;
import com.spring.happy.dialog.EnvironmentChoiceDialog;

/**
 * Picks the local test environment in EnvironmentChoiceDialog and does nothing in release builds.
 */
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
            TextView textView = dialog.title;

            if (textView != null) {
                // Each view may be null, so every background change is guarded on its own.
                textView.setBackgroundResource(R.drawable.environment_circle_normal);
            }

            textView = dialog.desc;
            if (textView != null) {
                textView.setBackgroundResource(R.drawable.environment_circle_normal);
            }

            textView = dialog.localTestButton;
            if (textView != null) {
                textView.setBackgroundResource(R.drawable.environment_circle_select);
            }

            // Only this field is set here; applying the chosen environment is left to the dialog.
            dialog.environment = "ENVIRONMENT_LOCAL_TEST";
            EditText editText = dialog.localAddressEdit;
            if (editText != null) {
                // The address field is shown only for the local choice.
                editText.setVisibility(View.VISIBLE);
            }

            String address = AppPrefs.getInstance().prefs
                    .getString("KEY_ENVIRONMENT_LOCAL", "");
            // An empty stored address leaves the field's current text unchanged, so earlier input
            // is not wiped.
            if (!TextUtils.isEmpty(address)) {
                editText = dialog.localAddressEdit;
                if (editText != null) {
                    editText.setText(address);
                }
            }
        }
    }
}
