package app.auth.ui;

import app.ui.base.BasePresenter;

/**
 * The presenter of MainActivity's popups as the sign-in and hello handlers hold it (HelloPresenter
 * is one): its view is the SignInView they report to.
 */
public abstract class DialogViewBinder extends BasePresenter<SignInView> {
    /**
     * This class is abstract, so only subclasses such as HelloPresenter are ever created.
     */
    public DialogViewBinder(SignInView view) {
        super(view);
    }
}
