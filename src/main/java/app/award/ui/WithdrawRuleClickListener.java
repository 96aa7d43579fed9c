/*
 * Click handler that shows the withdraw rules dialog on the host activity, titled by a fixed
 * string with the withdraw_rule string resource as its text.
 */
package app.award.ui;

import android.view.View;

import com.spring.happy.R;
import com.spring.happy.common.WithDrawActivity;
import runtime.internal.checks.NullChecks;

public final class WithdrawRuleClickListener implements View.OnClickListener {
    public final WithDrawActivity host;

    public WithdrawRuleClickListener(WithDrawActivity withDrawActivity) {
        this.host = withDrawActivity;
    }

    @Override
    public final void onClick(View view) {
        WithDrawActivity activity = this.host;
        int i = WithDrawActivity.DEFAULT_INDEX;
        NullChecks.checkParameterIsNotNull(activity, "this$0");
        // The call matches the help listener's except for its title and string resource; the rule
        // text is looked up at click time.
        activity.showHelpDialog("提现规则", activity.getString(R.string.withdraw_rule), null);
    }
}
