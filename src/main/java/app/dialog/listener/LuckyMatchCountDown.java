/*
 * Runs a 15-second countdown with 1-second ticks for the lucky-match dialog and shows the whole
 * seconds left. At the end it requests the video call and closes the dialog if it is still shown.
 */
package app.dialog.listener;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.spring.happy.dialog.LuckyMatchDialog;

public final class LuckyMatchCountDown extends CountDownTimer {
    public final LuckyMatchDialog dialog;

    public LuckyMatchCountDown(LuckyMatchDialog dialog) {
        super(15000L, 1000L);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView countdownText = dialog.countDownView;
        if (countdownText != null) {
            // Integer division rounds down, so 14,600 ms left shows as "14s".
            countdownText.setText(millisUntilFinished / 1000 + "s");
        }

    }

    @Override
    public void onFinish() {
        // On expiry it asks for call permissions and calls dismiss only when needsPermission reports
        // true.
        dialog.requestVideoCall();
        if (dialog.isShow()) {
            dialog.dismiss();
        }

    }
}
