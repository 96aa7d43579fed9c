/*
 * Shows a verification result. It reads the verification avatar, the current avatar and a success
 * flag from the launching Intent, loads both images, and sets the status text, its color and the
 * buttons from that flag. Clicks on the primary button go to a ChatHost2 that is given the flag
 * and this activity, and clicks on the cancel button go to a FinishResultClickListener.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.spring.happy.R;

import app.image.loader.ImageLoader;
import app.ui.base.BaseActivity;
import app.auth.handler.ChatHost2;
import app.auth.handler.FinishResultClickListener;
import support.core.content.ColorCompat;

public final class AuthRealResultActivity extends BaseActivity{

    public static final int REQUEST_NONE = 0;
    public TextView primaryButton;
    public TextView cancelButton;
    public ImageView authAvatarView;
    public ImageView currentAvatarView;
    public TextView avatarStatusText;

    @Override
    public void initView() {
        titleView.setText("认证结果");
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        Intent intent = getIntent();
        String authAvatar = intent.getStringExtra("authAvatar");
        String currentAvatar = intent.getStringExtra("currentAvatar");
        // With no authResult extra, the screen defaults to the failed state and shows both the
        // retry and cancel buttons.
        boolean authResult = intent.getBooleanExtra("authResult", false);

        authAvatarView = (ImageView) findViewById(R.id.authAvatarView);
        currentAvatarView = (ImageView) findViewById(R.id.currentAvatarView);

        ImageView authStatusView = (ImageView) findViewById(R.id.authStatusView);
        avatarStatusText = (TextView) findViewById(R.id.avatarStatusText);
        primaryButton = (TextView) findViewById(R.id.tvDone);
        cancelButton = (TextView) findViewById(R.id.cancelButton);

        // The auth avatar loads into authAvatarView and the current avatar into currentAvatarView,
        // matching the view names.
        ImageLoader.with(this).load(authAvatar).placeholder(R.drawable.head).into(authAvatarView);
        ImageLoader.with(this).load(currentAvatar).placeholder(R.drawable.head).into(currentAvatarView);

        if (authResult) {
            avatarStatusText.setText("当前头像已通过真人认证");
        } else {
            avatarStatusText.setText("当前头像未通过真人认证");
        }

        // The color is chosen from the same flag as the text above; for example, false gives
        // R.color.layer.
        avatarStatusText.setTextColor(ColorCompat.getColor(this, authResult ? R.color.color54B83C : R.color.layer));

        if(authResult){
            primaryButton.setText("完成认证");
            // On success only the primary button remains, because GONE hides cancel and frees its
            // space.
            cancelButton.setVisibility(View.GONE);
        } else {
            primaryButton.setText("重新认证");
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText("取消认证");
        }

        // Both listeners are set whatever the result, so the cancel listener is attached even
        // while its button is hidden.
        primaryButton.setOnClickListener(new ChatHost2(authResult, this));
        cancelButton.setOnClickListener(new FinishResultClickListener(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_real_result;
    }


}
