/*
 * Shared click listener whose onClick has no effect; its single INSTANCE can be attached to views
 * where a tap should do nothing.
 */
package app.auth.handler;

import android.view.View;

import com.spring.happy.userinfo.AuthBeautyActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int i = AuthBeautyActivity.DEFAULT_VALUE;
    }
}
