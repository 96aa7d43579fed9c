package app.main.module.base;

import app.ui.base.BaseActivity;

/**
 * A screen without a presenter, with a title bar: app.ui.base.BaseActivity (beforeCreate,
 * getLayoutId, initView).
 */
public abstract class TitleBarActivity extends BaseActivity {
}
