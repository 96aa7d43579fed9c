/*
 * Click handler that opens the host withdraw activity's help dialog with a fixed title and the
 * withdraw_help string resource as its text.
 */
package app.award.ui;

import android.view.View;

import com.spring.happy.R;
import com.spring.happy.common.WithDrawActivity;
import runtime.internal.checks.NullChecks;

public final class HelpClickListener implements View.OnClickListener {
    public final WithDrawActivity activity;

    public HelpClickListener(WithDrawActivity withDrawActivity) {
        this.activity = withDrawActivity;
    }

    @Override
    public final void onClick(View view) {
        WithDrawActivity host = this.activity;
        int i = WithDrawActivity.DEFAULT_INDEX;
        NullChecks.checkParameterIsNotNull(host, "this$0");
        // The text is resolved at click time, so it follows the activity's current resources; the
        // last argument is passed as null.
        host.showHelpDialog("帮助", host.getString(R.string.withdraw_help), null);
    }
}
