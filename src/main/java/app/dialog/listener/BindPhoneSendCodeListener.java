/*
 * Handles the send-code click of the phone-binding dialog. While a countdown is running it ignores
 * the click. Otherwise it trims the typed number and shows a toast if the number is empty or
 * invalid. A valid number goes to the dialog's listener, and a countdown timer is started. The
 * dialog's counting flag is the shared state that blocks repeated sends while it is set.
 */
package app.dialog.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.common.util.toast.ToastUtils;
import app.chat.room.media.AppUtils;
import com.spring.happy.dialog.BindPhoneDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BindPhoneSendCodeListener implements View.OnClickListener {
    public final BindPhoneDialog dialog;

    public BindPhoneSendCodeListener(BindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BindPhoneDialog dialog = this.dialog;
        int classInit = BindPhoneDialog.CLASS_INIT;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (!dialog.counting) {
            EditText phoneInput = dialog.phoneInput;
            Intrinsics.checkNotNull(phoneInput);
            String phone = phoneInput.getText().toString();
            // Trim leading and trailing characters up to and including ' '
            int end = phone.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                // The first phase moves start past blanks. Once a non-blank is found, the loop
                // checks from the end and walks end back, stopping at the first non-blank.
                boolean isBlank = Intrinsics.compare(phone.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!isBlank) {
                    break;
                }
                end--;
            }
            String trimmed = phone.subSequence(start, end + 1).toString();
            if (TextUtils.isEmpty(trimmed)) {
                ToastUtils.show("手机号不能为空");
            } else if (trimmed.length() == 11 && AppUtils.isValidPhoneNumber(trimmed)) {
                BindPhoneDialog.Listener submitListener = dialog.listener;
                if (submitListener != null) {
                    submitListener.sendCode(trimmed);
                }

                // Checked again after the listener call, so if sendCode has already set counting,
                // no second timer is started.
                if (dialog.counting) {
                    return;
                }

                dialog.counting = true;
                (dialog.countDownTimer = new BindPhoneCountDownTimer(dialog)).start();
            } else {
                ToastUtils.show("请输入正确手机号");
            }

        }
    }
}
