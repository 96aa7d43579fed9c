/*
 * Submit click handler for AuthRealActivity that starts the activity's picker permission check.
 */
package app.auth.handler;

import android.view.View;

import com.spring.happy.userinfo.AuthRealActivity;

import app.ui.core.base.BaseActivity;
import util.lang.check.Preconditions;

public final class AuthRealSubmitClickListener implements View.OnClickListener {

    public final AuthRealActivity activity;

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        Preconditions.checkNotNull(baseActivity, "this$0");
        // The activity is passed both as the receiver and as the argument, with true as the flag.
        baseActivity.checkPickerPermissions(baseActivity, true);
    }

    public AuthRealSubmitClickListener(AuthRealActivity activity) {
        this.activity = activity;
    }
}
