/*
 * Search screen that only supplies its layout and a WaitLovePresenter bound to itself; initView is
 * empty, so this class adds no view wiring of its own.
 */
package com.spring.happy.main;

import com.spring.happy.R;

import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.misc.home.presenter.CommentCallback;
import app.misc.home.presenter.feed.WaitLovePresenter;

public class SearchActivity extends BasePageActivity implements CommentCallback {
    @Override
    public BasePresenter createPresenter() {
        return new WaitLovePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {

    }
}
