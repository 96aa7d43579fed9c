/*
 * Shows three account checks (real-name, profile completeness and phone binding) as coloured
 * status labels on cards, and routes taps on the cards to click listeners. initView binds the
 * views and listeners once. Each onResume asks the presenter for two status queries, and the
 * presenter reports back through the FaceVerifyView callbacks. showFaceVerifyResult then repaints
 * the labels and sets the three boolean fields. The gender read from preferences is handed to the
 * listener on the gender card.
 */
package com.spring.happy.userinfo;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.spring.happy.R;
import com.spring.happy.bean.CheckApplyFaceVerifyBean;
import com.spring.happy.bean.FaceAuthStatusBean;

import app.common.util.toast.ToastUtils;
import app.auth.handler.AuthRealClickListener;
import app.auth.handler.AuthRealPresenter;
import app.auth.handler.AuthSubmitClickListener;
import app.auth.handler.EditProfileClickListener;
import app.auth.handler.NoOpClickListener;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.award.ui.FaceVerifyView;
import runtime.internal.checks.NullChecks;
import support.core.content.ColorResolver;

/**
 * 颜值认证页，展示实名认证、资料完善与手机绑定状态。
 */
public final class AuthBeautyActivity extends BasePageActivity implements FaceVerifyView {
    public static final int DEFAULT_VALUE = 0;

    public ConstraintLayout idCardLayout;
    public ConstraintLayout personalInfoLayout;
    public ConstraintLayout faceLayout;
    public TextView authenticateText, personalInfoText, mobileText;
    public LinearLayout genderLayout;
    /**
     * These flags are written only by showFaceVerifyResult, one per status group, and stay false
     * until the first result arrives.
     */
    public boolean authenticated, mobileBound, personalInfoDone;

    /**
     * 根据认证状态更新各项显示。
     *
     * @param datasBean 认证状态结果
     */
    @Override
    public void showFaceVerifyResult(CheckApplyFaceVerifyBean.DatasBean datasBean) {
        // 实名认证
        Boolean authenticate = datasBean == null ? null : datasBean.getAuthenticate();
        // A null datasBean also yields null here, so this check covers both a missing bean and a
        // missing field before the value is unboxed in the if below.
        NullChecks.checkNotNull(authenticate);
        // Done states use a fixed green hex colour; pending states use R.color.layer resolved
        // against this activity, so they follow the app's theme resources.
        if (authenticate) {
            authenticated = false;
            if (authenticateText != null) {
                authenticateText.setText("已认证");
                authenticateText.setTextColor(Color.parseColor("#54B83C"));
            }
        } else {
            authenticated = true;
            if (authenticateText != null) {
                authenticateText.setText("未认证");
                authenticateText.setTextColor(ColorResolver.getColor(this, R.color.layer));
            }
        }

        // 个人信息认证
        Boolean personalInfo = datasBean == null ? null : datasBean.getPersonalInfo();
        NullChecks.checkNotNull(personalInfo);
        if (personalInfo) {
            personalInfoDone = false;
            if (personalInfoText != null) {
                personalInfoText.setText("已完善");
                personalInfoText.setTextColor(Color.parseColor("#54B83C"));
            }
        } else {
            personalInfoDone = true;
            if (personalInfoText != null) {
                personalInfoText.setText("未完善");
                personalInfoText.setTextColor(ColorResolver.getColor(this, R.color.layer));
            }
        }

        // 手机绑定信息
        Boolean mobile = datasBean == null ? null : datasBean.getMobile();
        NullChecks.checkNotNull(mobile);
        if (mobile) {
            mobileBound = false;
            // Returning early is harmless only because this is the last section; any code added
            // after the mobile block would be skipped whenever mobileText is null.
            if (mobileText == null) {
                return;
            }
            mobileText.setText("已绑定");
            mobileText.setTextColor(Color.parseColor("#54B83C"));
        } else {
            mobileBound = true;
            if (mobileText == null) {
                return;
            }
            mobileText.setText("未绑定");
            mobileText.setTextColor(ColorResolver.getColor(this, R.color.layer));
        }


    }


    /**
     * 创建页面 presenter。
     *
     * @return presenter 实例
     */
    @Override
    public BasePresenter createPresenter() {
        // The presenter gets this activity as its view; onResume casts the presenter back to
        // AuthRealPresenter, so returning another type would throw ClassCastException there.
        return new AuthRealPresenter(this);
    }

    /**
     * 提示申请已提交并关闭当前页面。
     */
    @Override
    public void onFaceVerifyFailed() {
        // The toast is shown before finish(), so the message remains visible after this page
        // closes.
        ToastUtils.showToast("申请已提交，请耐心等待审核😊");
        finish();
    }

    /**
     * 返回页面布局。
     *
     * @return 布局 id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_beauty;
    }

    /**
     * 初始化认证项状态卡片与入口点击。
     */
    @Override
    public void initView() {
        titleView.setText("颜值认证");
        // Defaults to "1" when no GENDER preference is stored, and it is read only once here, so a
        // later change is not seen by the listener while this page lives.
        String gender = getPreference("GENDER","1");
        idCardLayout = findViewById(R.id.id_card_layout);
        personalInfoLayout = findViewById(R.id.personal_info_layout);
        faceLayout = findViewById(R.id.face_layout);
        authenticateText = findViewById(R.id.authenticate_text);
        personalInfoText = findViewById(R.id.personal_info_text);
        mobileText = findViewById(R.id.mobile_text);
        genderLayout = findViewById(R.id.gender_layout);

        // Each view is null-checked, so a layout without one of these ids simply gets no listener
        // instead of crashing.
        if (idCardLayout != null) {
            idCardLayout.setOnClickListener(new AuthRealClickListener(this));
        }
        if (personalInfoLayout != null) {
            personalInfoLayout.setOnClickListener(new EditProfileClickListener(this));
        }
        if (faceLayout != null) {
            // The shared no-op listener makes the face card clickable, but a tap starts no action.
            faceLayout.setOnClickListener(NoOpClickListener.INSTANCE);
        }
        if (genderLayout != null) {
            genderLayout.setOnClickListener(new AuthSubmitClickListener(this,gender));
        }
    }

    /**
     * 页面恢复后重新加载认证状态。
     */
    @Override
    public void onResume() {
        // Both queries run on every resume, including on return from another screen, so the labels
        // are refreshed each time the page comes back into view.
        super.onResume();
        ((AuthRealPresenter) presenter).queryFaceAuthStatus();
        ((AuthRealPresenter) presenter).checkApplyFaceVerify();
    }

    /**
     * This callback does nothing on this page; only showFaceVerifyResult changes what is
     * displayed.
     */
    @Override
    public void showFaceAuthStatus(FaceAuthStatusBean.DatasBean authStatus) {
    }
}
