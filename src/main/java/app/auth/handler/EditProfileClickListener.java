/*
 * Click handler for AuthBeautyActivity that opens UserInfoEditActivity only when the activity's
 * personalInfoDone flag is true, and does nothing otherwise. The flag is read at click time, so
 * changes made after construction still take effect.
 */
package app.auth.handler;

import android.view.View;

import com.spring.happy.userinfo.AuthBeautyActivity;
import com.spring.happy.userinfo.UserInfoEditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileClickListener implements View.OnClickListener {
    public final AuthBeautyActivity activity;

    @Override
    public final void onClick(View view) {
        AuthBeautyActivity authBeautyActivity = this.activity;
        int i = AuthBeautyActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(authBeautyActivity, "this$0");
        if (authBeautyActivity.personalInfoDone) {
            authBeautyActivity.startActivityOfClass(UserInfoEditActivity.class);
        }
    }

    public EditProfileClickListener(AuthBeautyActivity authBeautyActivity) {
        this.activity = authBeautyActivity;
    }
}
