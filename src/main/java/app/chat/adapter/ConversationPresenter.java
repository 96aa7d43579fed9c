package app.chat.adapter;

import app.misc.home.presenter.ChatPeopleView;

/**
 * ChatPeoplePresenter under the name the messages tab uses: loads the people list.
 */
public class ConversationPresenter extends ChatPeoplePresenter {

    /**
     * The view is passed straight on; this class adds no behaviour of its own.
     */
    public ConversationPresenter(ChatPeopleView chatPeopleView) {
        super(chatPeopleView);
    }
}
