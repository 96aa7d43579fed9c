/*
 * Click listener that shows the BeautyPreviewActivity's beautyPanel dialog when it is tapped.
 */
package app.award.ui;

import android.app.Dialog;
import android.view.View;

import com.spring.happy.common.BeautyPreviewActivity;

    public final class DialogShowListener implements View.OnClickListener {
        public final BeautyPreviewActivity activityRef;

        public DialogShowListener(BeautyPreviewActivity activity) {
            this.activityRef = activity;
        }

        @Override
        public void onClick(View view) {
            BeautyPreviewActivity activity = activityRef;
            Dialog dialog = activity.beautyPanel;
                    // Skipping a null panel avoids a crash, and skipping a panel that is already
                    // showing stops repeated taps from calling show again.
                    if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }

        }
    }
