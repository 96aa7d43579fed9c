package app.chat.adapter;

import app.ui.base.BasePresenter;

/**
 * Presenter of the chat settings screen: its requests (block state, follow state, follow, block,
 * unblock, report labels) are made by the screen and its click listeners through this presenter's
 * api, and answered by the callbacks that hold it.
 */
public class ChatCommentPresenter extends BasePresenter<ChatListView> {
    /**
     * The screen is kept as this presenter's view; the callbacks reach it through presenter.view.
     */
    public ChatCommentPresenter(ChatListView view) {
        super(view);
    }
}
