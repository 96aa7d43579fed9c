package app.award.ui;

import app.ui.base.BasePresenter;

/**
 * The presenter of a screen that makes no requests of its own (the account-closing screen).
 */
public class DefaultPresenter extends BasePresenter<FansView2> {
    /**
     * This holds the view only; no requests are subscribed through it.
     */
    public DefaultPresenter(FansView2 view) {
        super(view);
    }
}
