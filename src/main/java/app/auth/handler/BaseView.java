/*
 * Presenter over an STSCertView2 that rejects a null view; STSCertHandler reaches that view
 * through it.
 */
package app.auth.handler;

import app.ui.base.BasePresenter;
import app.award.ui.STSCertView2;

import kotlin.jvm.internal.Intrinsics;

public final class BaseView extends BasePresenter<STSCertView2> {
    public BaseView(STSCertView2 baseView) {
        super(baseView);
        Intrinsics.checkNotNullParameter(baseView, "baseView");
    }
}
