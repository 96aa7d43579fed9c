/*
 * Counts down the SMS resend delay on the phone login screen, writing the remaining seconds onto
 * the send button on each tick and restoring its text at the end.
 */
package app.login;

import android.os.CountDownTimer;

import com.spring.happy.login.LoginByPhoneActivity;

import app.support.text.builder.TextBuilders;

public class SmsCountdownTimer extends CountDownTimer {
    public final LoginByPhoneActivity activity;

    public SmsCountdownTimer(LoginByPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        // l is the remaining time in milliseconds, and integer division truncates it, so 4,900 ms
        // shows as 4s.
        activity.sendCodeButton.setText(TextBuilders.newTextBuilder("倒计时").append(l / 1000).append("s").toString());
    }

    @Override
    public void onFinish() {
        // Clearing isCounting marks the countdown as over on the activity.
        activity.isCounting = false;
        activity.sendCodeButton.setText("重新获取");
    }
}
