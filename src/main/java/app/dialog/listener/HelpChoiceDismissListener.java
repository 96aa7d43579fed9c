/*
 * Click handler that closes the help choice dialog without reporting a choice or changing
 * selectedIndex.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.dialog.HelpChoiceDialog;

public final class HelpChoiceDismissListener implements View.OnClickListener {
    public final HelpChoiceDialog dialog;

    public HelpChoiceDismissListener(HelpChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
