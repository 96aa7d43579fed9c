/*
 * Click handler that closes AuthRealResultActivity, first setting result -1 (RESULT_OK) only when
 * it was built with resultOk true.
 */
package app.auth.handler;

import android.app.Activity;
import android.view.View;

import com.spring.happy.userinfo.AuthRealResultActivity;

import util.lang.check.Preconditions;

public final class ChatHost2 implements View.OnClickListener {

    public final boolean resultOk;

    public final AuthRealResultActivity resultActivity;

    @Override
    public final void onClick(View view) {
        boolean resultOk = this.resultOk;
        Activity activity = this.resultActivity;
        Preconditions.checkNotNull(activity, "this$0");
        // When resultOk is false no result is set here, so the caller gets the activity's default
        // result, RESULT_CANCELED, unless it was set elsewhere.
        if (resultOk) {
            activity.setResult(-1);
        }
        activity.finish();
    }

    public ChatHost2(boolean resultOk, AuthRealResultActivity activity) {
        this.resultOk = resultOk;
        this.resultActivity = activity;
    }
}
