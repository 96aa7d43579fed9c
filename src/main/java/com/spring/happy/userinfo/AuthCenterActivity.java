/*
 * Shows the user's two verification states, real-name and face, and opens the matching
 * verification screen on tap. Each onResume asks the AuthRealPresenter for both states. Its
 * callbacks showFaceVerifyResult and showFaceAuthStatus set the status texts and the
 * realAuthEnabled and beautyEnabled flags. onClick reads those flags, so a button navigates only
 * after its callback has reported an unverified state.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.spring.happy.R;
import com.spring.happy.bean.CheckApplyFaceVerifyBean;
import com.spring.happy.bean.FaceAuthStatusBean;

import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.auth.handler.AuthRealPresenter;
import app.award.ui.FaceVerifyView;
import app.util.ResourceUtils;
import support.core.content.ColorCompat;

public final class AuthCenterActivity extends BasePageActivity implements FaceVerifyView, View.OnClickListener{
    public TextView authStatusText;
    public TextView faceStatusText;


    public ConstraintLayout realAuthButton;
    /**
     * Starts false, so the real-name button does nothing until showFaceVerifyResult reports the
     * user as not authenticated.
     */
    public boolean realAuthEnabled;

    public ConstraintLayout beautyButton;
    /**
     * Same gate for the face button; only status "3" sets it true.
     */
    public boolean beautyEnabled;



    @Override
    public BasePresenter createPresenter() {
        // onResume casts presenter to AuthRealPresenter, which holds only because this method
        // creates one.
        return new AuthRealPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_center;
    }

    @Override
    public void initView() {
        titleView.setText("认证中心");
        authStatusText = (TextView) findViewById(R.id.authStatusText);
        faceStatusText = (TextView) findViewById(R.id.faceStatusText);
        realAuthButton = (ConstraintLayout) findViewById(R.id.realAuthButton);
        beautyButton = findViewById(R.id.beautyButton);
        beautyButton.setOnClickListener(this);
        realAuthButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Querying here rather than in initView fetches both states again each time the screen
        // comes back, for example after returning from a verification screen, so the texts and
        // flags stay current.
        super.onResume();

        ((AuthRealPresenter) presenter).queryFaceAuthStatus();
        ((AuthRealPresenter) presenter).checkApplyFaceVerify();
    }

    @Override
    public void showFaceVerifyResult(CheckApplyFaceVerifyBean.DatasBean data) {
        if (data.getAuthenticate()) {
            //实名认证完成
            realAuthEnabled = false;
            // The flag is updated before this null check, so click gating follows the latest
            // result even when the text view is missing.
            if (authStatusText == null) {
                return;
            }
            authStatusText.setText("已认证");
            authStatusText.setTextColor(Color.parseColor("#54B83C"));
        } else {
            realAuthEnabled = true;
            if (authStatusText == null) {
                return;
            }
            authStatusText.setText("未认证");
            authStatusText.setTextColor(ColorCompat.getColor(this, R.color.layer));
        }
    }

    @Override
    public void showFaceAuthStatus(FaceAuthStatusBean.DatasBean data) {
        //status: 0 审核中  1 已认证  2 已拒绝  3 未认证
        String status = data.getStatus();
        // A null status leaves both the text and beautyEnabled untouched.
        if (status == null) {
            return;
        }

        // Values other than "0" to "3" match no case, so the previous text and flag are kept.
        switch (status) {
            case "1":
                beautyEnabled = false;
                if (faceStatusText == null) {
                    return;
                }
                faceStatusText.setText("已认证");
                faceStatusText.setTextColor(Color.parseColor("#54B83C"));
                //真人审核通过
                break;
            case "0":
                // Pending review and rejected both disable the face button, so only the unverified
                // state "3" lets the user start face verification.
                beautyEnabled = false;
                if (faceStatusText == null) {
                    return;
                }
                faceStatusText.setText("审核中");
                faceStatusText.setTextColor(Color.parseColor("#FBA501"));
                break;
            case "2":
                beautyEnabled = false;
                if (faceStatusText == null) {
                    return;
                }
                faceStatusText.setText("已拒绝");
                faceStatusText.setTextColor(Color.parseColor("#FF7373"));
                break;
            case "3":
                //真人未认证
                beautyEnabled = true;
                if (faceStatusText == null) {
                    return;
                }
                faceStatusText.setText("未认证");
                faceStatusText.setTextColor(ColorCompat.getColor(this, R.color.layer));
                break;
        }
    }

    @Override
    public void onFaceVerifyFailed() {
    }

    @Override
    public void onClick(View v) {

        // Taps that ResourceUtils.isFastDoubleClick flags are dropped before any enabled flag is
        // checked.
        if (ResourceUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.beautyButton:
                // A disabled button still receives the click; breaking here only makes it a no-op,
                // without changing how it looks.
                if (!beautyEnabled) {
                    break;
                }
                startActivityOfClass(AuthBeautyActivity.class);
                break;
            case R.id.realAuthButton:
                if (!realAuthEnabled) {
                    break;
                }
                startActivity(new Intent(this, AuthRealActivity.class));
                break;
        }
    }
}
