/*
 * Handles a click in HelpChoiceDialog by painting thirdButton in the normal color and extraButton
 * in the main color, then storing the selection; each button is recolored only if the dialog holds
 * it.
 */
package app.dialog.listener;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.spring.happy.R;
import com.spring.happy.dialog.HelpChoiceDialog;

/**
 * 帮助选择对话框点击监听器
 * 更新两个选项的文字颜色并记录选中项
 */
public final class HelpChoiceClickListener implements View.OnClickListener {

    public final HelpChoiceDialog dialog;

    public HelpChoiceClickListener(HelpChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TextView optionOne = dialog.thirdButton;
        if (optionOne != null) {
            optionOne.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.help_choice_normal));
        }

        TextView optionTwo = dialog.extraButton;
        if (optionTwo != null) {
            optionTwo.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.main_color));
        }

        // Set to 1 whatever view was clicked, since the view argument is never read.
        dialog.selectedIndex = 1;
    }
}
