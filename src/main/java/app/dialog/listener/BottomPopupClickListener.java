/*
 * Closes the bottom comment dialog on click and does nothing else.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.dialog.BottomCommentDialog;

public final class BottomPopupClickListener implements View.OnClickListener {

    public final BottomCommentDialog dialog;

    public BottomPopupClickListener(BottomCommentDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        BottomCommentDialog dialog = this.dialog;
        int i = BottomCommentDialog.DEFAULT_VALUE;

        dialog.dismiss();
    }
}
