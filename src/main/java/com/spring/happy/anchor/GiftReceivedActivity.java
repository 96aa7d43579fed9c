/*
 * Screen for received gifts that only inflates activity_gift_received; it creates no presenter and
 * initView sets up nothing.
 */
package com.spring.happy.anchor;

import com.spring.happy.R;

import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;

public class GiftReceivedActivity extends BasePageActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_received;
    }
}
