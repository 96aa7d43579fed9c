package com.spring.happy.common;

import android.widget.RelativeLayout;

import app.main.module.base.TitleBarActivity;

/**
 * Static help screen that only sets its title.
 */
public final class HelpCenterActivity extends TitleBarActivity {
    @Override
    public int getLayoutId() {
        return 2131492928;
    }

    @Override
    public void initView() {
        this.titleView.setText("帮助中心");

        RelativeLayout layout = (RelativeLayout)this.findViewById(2131297043);
    }
}
