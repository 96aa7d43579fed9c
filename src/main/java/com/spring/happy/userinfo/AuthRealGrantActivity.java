/*
 * Authorization statement screen built from activity_auth_real_grant that hands clicks on its
 * tvDone view to an AuthRealGrantClickListener created with this activity.
 */
package com.spring.happy.userinfo;

import android.view.View;
import android.widget.TextView;

import com.spring.happy.R;

import app.ui.base.BaseActivity;
import app.auth.handler.AuthRealGrantClickListener;

public final class AuthRealGrantActivity extends BaseActivity {

    public static final int REQUEST_NONE = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_real_grant;
    }

    @Override
    public void initView() {
        titleView.setText("授权声明");
        View view = findViewById(R.id.tvDone);

        TextView doneText = (TextView) view;

        doneText.setOnClickListener(new AuthRealGrantClickListener(this));
    }


}
