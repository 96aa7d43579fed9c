/*
 * Click handler for the help choice dialog that selects option 0. It recolors the third and extra
 * buttons and sets selectedIndex to 0, which lets HelpChoiceSubmitListener pass its no-selection
 * check.
 */
package app.dialog.listener;

import android.view.View;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.dialog.HelpChoiceDialog;

import support.core.content.ColorCompat;

public final class HelpChoiceColorClickListener implements View.OnClickListener {
    public final HelpChoiceDialog dialog;

    public HelpChoiceColorClickListener(HelpChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        HelpChoiceDialog dialog = this.dialog;

        TextView third = dialog.thirdButton;
        if (third != null) {
            // Each button is recolored only if its view exists, while selectedIndex is set in
            // every case.
            third.setTextColor(ColorCompat.getColor(dialog.getContext(),
                    R.color.light_explain));
        }

        TextView extra = dialog.extraButton;
        if (extra != null) {
            extra.setTextColor(ColorCompat.getColor(dialog.getContext(),
                    R.color.textColor));
        }

        dialog.selectedIndex = 0;
    }
}
