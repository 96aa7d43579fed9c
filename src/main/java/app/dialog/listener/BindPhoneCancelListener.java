package app.dialog.listener;

import android.os.CountDownTimer;
import android.view.View;

import com.spring.happy.dialog.BindPhoneDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cancel handler: stops any running countdown before calling dismiss, so the timer does not keep
 * ticking afterwards.
 */
public final class BindPhoneCancelListener implements View.OnClickListener {
    public final BindPhoneDialog dialog;

    public BindPhoneCancelListener(BindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BindPhoneDialog dialog = this.dialog;
        int classInit = BindPhoneDialog.CLASS_INIT;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        CountDownTimer countDownTimer = dialog.countDownTimer;
        // The timer is null until a code has been requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        dialog.dismiss();
    }
}
