package app.ui.base;

/**
 * A screen with a presenter: app.ui.core.base.BaseActivity (preCreate, getLayoutId, createPresenter,
 * initView) for any presenter.
 */
public abstract class BasePageActivity extends app.ui.core.base.BaseActivity<BasePresenter> {
}
