/*
 * Click listener that opens ChargeRecordActivity from the held WeChatPayFragment through its
 * navigateTo method, passing only the target class.
 */
package app.award.ui;

import android.view.View;

import com.spring.happy.common.ChargeRecordActivity;

public final class ChargeRecordClickListener implements View.OnClickListener {
    public final WeChatPayFragment activityRef;
  public  ChargeRecordClickListener(WeChatPayFragment activity) { this.activityRef = activity; }
    @Override public void onClick(View view) {
        WeChatPayFragment activity = activityRef;
                activity.navigateTo(ChargeRecordActivity.class);
    }
}
