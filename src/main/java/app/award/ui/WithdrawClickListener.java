/*
 * Click listener that starts WithdrawRecordActivity from the held WithDrawActivity through
 * startActivityOfClass, passing only the target class and no extras.
 */
package app.award.ui;

import android.view.View;

import com.spring.happy.common.WithDrawActivity;
import com.spring.happy.common.WithdrawRecordActivity;

public final class WithdrawClickListener implements View.OnClickListener {
    public final WithDrawActivity activityRef;
    public WithdrawClickListener(WithDrawActivity activity) { this.activityRef = activity; }
    @Override public void onClick(View view) {
        WithDrawActivity activity = activityRef;
                activity.startActivityOfClass(WithdrawRecordActivity.class);
    }
}
