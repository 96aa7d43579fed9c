/*
 * Click handler for an AuthBeautyActivity that opens AuthRealActivity only while the activity's
 * authenticated flag is true. Otherwise the click does nothing. The activity is stored at
 * construction, and its flag is read again on each click.
 */
package app.auth.handler;

import android.view.View;

import com.spring.happy.userinfo.AuthBeautyActivity;
import com.spring.happy.userinfo.AuthRealActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRealClickListener implements View.OnClickListener {
    public final AuthBeautyActivity activity;

    @Override
    public final void onClick(View view) {
        AuthBeautyActivity authBeautyActivity = this.activity;
        int i = AuthBeautyActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(authBeautyActivity, "this$0");
        if (authBeautyActivity.authenticated) {
            authBeautyActivity.startActivityOfClass(AuthRealActivity.class);
        }
    }

    public AuthRealClickListener(AuthBeautyActivity authBeautyActivity) {
        this.activity = authBeautyActivity;
    }
}
