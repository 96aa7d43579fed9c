package app.dialog.listener;

import android.view.View;
import android.widget.TextView;

import app.util.ResourceUtils;
import com.spring.happy.dialog.EnvironmentChoiceDialog;

/**
 * Picks the test environment in EnvironmentChoiceDialog and does nothing in release builds.
 */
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
            // 2131231037 marks the selected option, 2131231035 the others
            TextView text = dialog.title;
            if (text != null) {
                text.setBackgroundResource(2131231035);
            }
            text = dialog.desc;
            if (text != null) {
                // The desc view acts as the test option here, so it gets the selected background.
                text.setBackgroundResource(2131231037);
            }
            text = dialog.localTestButton;
            if (text != null) {
                text.setBackgroundResource(2131231035);
            }

            // The local address field is not hidden here.
            dialog.environment = "ENVIRONMENT_TEST";
        }
    }
}
