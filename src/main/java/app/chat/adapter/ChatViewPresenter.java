/*
 * Presenter for a TalkListView; it only hands the view to BasePresenter.
 */
package app.chat.adapter;

import app.ui.base.BasePresenter;

public final class ChatViewPresenter extends BasePresenter<TalkListView> {
    public ChatViewPresenter(TalkListView baseView) {
        super(baseView);
    }
}
