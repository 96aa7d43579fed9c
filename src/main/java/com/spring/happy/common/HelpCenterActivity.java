/*
 * Shows a static help center screen from its layout and sets only the title bar text.
 */
package com.spring.happy.common;

import android.widget.RelativeLayout;

import app.main.module.base.TitleBarActivity;
import com.spring.happy.R;

public final class HelpCenterActivity extends TitleBarActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initView() {
        this.titleView.setText("帮助中心");

        RelativeLayout layout = (RelativeLayout)this.findViewById(R.id.rl_help_center);
    }
}
