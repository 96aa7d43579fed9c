/*
 * Ties a PaymentView to BasePresenter and adds no requests of its own.
 */
package app.award.ui;

import app.ui.base.BasePresenter;

public final class ScreenPresenter extends BasePresenter<PaymentView> {
    public ScreenPresenter(PaymentView baseView) {
        super(baseView);
    }
}
