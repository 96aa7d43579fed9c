/*
 * Click handler that closes an AuthRealResultActivity after setting its result code to -1
 * (Activity.RESULT_OK), so a caller that started it for a result sees success.
 */
package app.auth.handler;

import android.view.View;

import com.spring.happy.userinfo.AuthRealResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishResultClickListener implements View.OnClickListener {
    public final AuthRealResultActivity activity;

    @Override
    public final void onClick(View view) {
        AuthRealResultActivity authRealResultActivity = this.activity;
        int i = AuthRealResultActivity.REQUEST_NONE;
        Intrinsics.checkNotNullParameter(authRealResultActivity, "this$0");
        // The result has to be set before finish(), because it is delivered when the activity
        // closes.
        authRealResultActivity.setResult(-1);
        authRealResultActivity.finish();
    }

    public FinishResultClickListener(AuthRealResultActivity authRealResultActivity) {
        this.activity = authRealResultActivity;
    }
}
