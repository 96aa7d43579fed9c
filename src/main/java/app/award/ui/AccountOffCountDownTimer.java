/*
 * Countdown for the account-off screen: each tick writes the remaining seconds into the hint text,
 * and on finish the hint is hidden and the confirm button is made clickable with the selected
 * background.
 */
package app.award.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.spring.happy.R;
import com.spring.happy.common.AccountOffActivity;

public class AccountOffCountDownTimer extends CountDownTimer {
    public final AccountOffActivity activity;

    @Override
    public void onFinish() {
        this.activity.confirmReady = false;
        this.activity.hintText.setVisibility(View.GONE);
        this.activity.confirmButton.setClickable(true);
        this.activity.confirmButton.setBackground(this.activity.getDrawable(R.drawable.environment_circle_select));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left shows as "4s".
        this.activity.hintText.setText((millisUntilFinished / 1000) + "s");
    }

     public AccountOffCountDownTimer(AccountOffActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
     }
}
