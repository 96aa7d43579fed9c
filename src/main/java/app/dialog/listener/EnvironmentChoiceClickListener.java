package app.dialog.listener;

import android.view.View;
import android.widget.TextView;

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
        // Rapid repeated taps are dropped by the click guard, leaving backgrounds and the choice
        // unchanged.
        if (!ClickGuard.isFastClick()) {
            TextView title = dialog.title;
            if (title != null) {
                title.setBackgroundResource(R.drawable.environment_circle_select);
            }
            TextView desc = dialog.desc;
            if (desc != null) {
                desc.setBackgroundResource(R.drawable.environment_circle_normal);
            }
            TextView testBtn = dialog.localTestButton;
            if (testBtn != null) {
                testBtn.setBackgroundResource(R.drawable.environment_circle_normal);
            }
            // Updated only after the backgrounds, and only for a tap that passed the guard.
            dialog.environment = "ENVIRONMENT_PRODUCT";
        }
    }
}
