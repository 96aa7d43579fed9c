/*
 * Presenter for a TalkView; it only hands the view to BasePresenter.
 */
package app.chat.adapter;

import app.ui.base.BasePresenter;

public final class TalkViewPresenter extends BasePresenter<TalkView> {
    public TalkViewPresenter(TalkView baseView) {
        super(baseView);
    }

}
