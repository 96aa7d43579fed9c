/*
 * Click handler that opens WithDrawActivity through the host tab fragment's navigateTo.
 */
package app.award.ui;

import android.view.View;

import app.ui.base.BaseFragment2;
import com.spring.happy.common.WithDrawActivity;
import runtime.internal.checks.NullChecks;

public final class WithdrawJumpClickListener implements View.OnClickListener {
    public final TabFragment host;

    public WithdrawJumpClickListener(TabFragment tabFragment) {
        this.host = tabFragment;
    }

    @Override
    public final void onClick(View view) {
        // The TabFragment is used through BaseFragment2, the type on which navigateTo is called.
        BaseFragment2 fragment = this.host;
        int i = TabFragment.defaultTab;
        NullChecks.checkParameterIsNotNull(fragment, "this$0");
        fragment.navigateTo(WithDrawActivity.class);
    }
}
