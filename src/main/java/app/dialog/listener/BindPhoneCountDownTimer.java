/*
 * Drives the send-code button of a BindPhoneDialog through a countdown, writing the dialog's
 * public fields directly, so sendCodeText must be set before the timer starts.
 */
package app.dialog.listener;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.spring.happy.dialog.BindPhoneDialog;

import java.util.Objects;

/**
 * 绑定手机对话框倒计时定时器
 * 处理60秒倒计时
 */
public final class BindPhoneCountDownTimer extends CountDownTimer {

    public final BindPhoneDialog dialog;

    public BindPhoneCountDownTimer(BindPhoneDialog dialog) {
        // 60000 ms in total with a 1000 ms step, so onTick fires about once a second for a minute.
        super(60000L, 1000L);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        // 标记倒计时已结束
        dialog.counting = false;
        
        // 重置按钮文字
        TextView resendButton = dialog.sendCodeText;
        Objects.requireNonNull(resendButton);
        resendButton.setText("重新获取");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 更新倒计时显示
        TextView resendButton = dialog.sendCodeText;
        Objects.requireNonNull(resendButton);
        // Integer division drops the remainder, e.g. 59400 ms left shows 59s.
        resendButton.setText("倒计时" + (millisUntilFinished / 1000) + "s");
    }
}
