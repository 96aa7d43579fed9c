/*
 * Click handler that saves AUTH_REAL_GRANT as true in AuthRealGrantActivity, then closes that
 * activity with result -1.
 */
package app.auth.handler;

import android.view.View;

import com.spring.happy.userinfo.AuthRealGrantActivity;

import util.lang.check.Preconditions;

public final class AuthRealGrantClickListener implements View.OnClickListener {

    public final AuthRealGrantActivity grantActivity;

    @Override
    public final void onClick(View view) {
        AuthRealGrantActivity authRealGrantActivity = this.grantActivity;
        Preconditions.checkNotNull(authRealGrantActivity, "this$0");
        authRealGrantActivity.saveBoolean("AUTH_REAL_GRANT", true);
        // -1 is Activity.RESULT_OK, so the caller sees the grant as accepted, and setResult must
        // come before finish for the result to be delivered.
        authRealGrantActivity.setResult(-1);
        authRealGrantActivity.finish();
    }

    public AuthRealGrantClickListener(AuthRealGrantActivity activity) {
        this.grantActivity = activity;
    }
}
