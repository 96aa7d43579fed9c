/*
 * Sets up the about screen. It titles the page, picks a logo by build flavor, and sends taps on
 * the feedback and two agreement rows to FeedbackActivity or to WebViewActivity with a title and a
 * page address as extras. The logo also counts taps, but only while the stored environment
 * preference equals the local-test value. Every tenth counted tap shows a toast with the current
 * base URL and resets the counter.
 */
package com.spring.happy.common;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.spring.happy.R;

import app.shared.text.helper.AppConfig;
import app.common.util.toast.ToastUtils;
import app.main.module.base.TitleBarActivity;
import app.util.ResourceUtils;

public class AboutActivity extends TitleBarActivity implements View.OnClickListener { // 关于我们
    public RelativeLayout userAgreementButton;
    public RelativeLayout privacyButton;
    public RelativeLayout feedbackButton;
    public ImageView logoView;
    /**
     * Counts logo taps only in the local-test environment; it is reset to 0 on reaching 10, so the
     * toast shows on taps 10, 20, and so on.
     */
    public int tapCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.view_about;
    }

    @Override
    public void initView() {
        titleView.setText("关于我们");

        userAgreementButton = (RelativeLayout) findViewById(R.id.about_item_user_agreement);
        privacyButton = (RelativeLayout) findViewById(R.id.about_item_privacy_policy);
        feedbackButton = (RelativeLayout) findViewById(R.id.about_item_feedback);
        logoView = (ImageView) findViewById(R.id.logo);
        String channelType = ResourceUtils.getFlavor(this);
        // Flavors starting with "happy", or exactly "appTest", get one logo; those starting with
        // "strange" get another; any other flavor keeps whatever image the layout gives.
        if (channelType.startsWith("happy") || channelType.equals("appTest")) {
            logoView.setImageResource(R.mipmap.icon_about_logo);
        } else if (channelType.startsWith("strange")) {
            logoView.setImageResource(R.mipmap.strangeship_logo);
        }
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read on every tap, so a changed environment preference applies at once; the
                // default is the production value, which never counts taps.
                String env = getPreference("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");
                if (env.equals("ENVIRONMENT_LOCAL_TEST")) {
                    tapCount++;
                    if (tapCount >= 10) {
                        ToastUtils.show(AppConfig.debugInfo("当前：").append(app.application.AppConfig.BASE_URL).toString());
                        tapCount = 0;
                    }
                }
            }
        });
        userAgreementButton.setOnClickListener(this);
        // The method reference and plain this act the same here; all three rows end up in onClick
        // below.
        privacyButton.setOnClickListener(this::onClick);
        feedbackButton.setOnClickListener(this::onClick);
    }


    @Override
    public void onClick(View view) {
        // Dispatches on view id; both agreement rows open WebViewActivity with a title extra and
        // the same agreement page, differing only in the type query parameter (privacy or
        // register).
        switch (view.getId()) {
            case R.id.about_item_feedback:
                navigateTo(FeedbackActivity.class);
                break;
            case R.id.about_item_privacy_policy:
                Intent intent1 = new Intent(AboutActivity.this, WebViewActivity.class);
                intent1.putExtra("webView_title", "隐私协议");
                intent1.putExtra("webView_url", "http://203.0.113.10:8090/agreement?appId=com.spring.happy&type=privacy");
                startActivity(intent1);
                break;
            case R.id.about_item_user_agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webView_title", "用户协议");
                intent.putExtra("webView_url", "http://203.0.113.10:8090/agreement?appId=com.spring.happy&type=register");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
