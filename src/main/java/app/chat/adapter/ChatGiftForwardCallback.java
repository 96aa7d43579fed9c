/*
 * Sends a gift-list response to the ChatPresenter's view, cast to ChatView, through showGifts;
 * unlike ChatGiftDataCallback the bean is not null-checked first, and failures are dropped.
 */
package app.chat.adapter;

import com.spring.happy.bean.ChatGiftBean;

import app.ui.base.BaseObserver;

public class ChatGiftForwardCallback extends BaseObserver<ChatGiftBean> {
    public final ChatPresenter target;

    @Override
    public void onFailure(int i, String str) {
    }

    @Override
    public void onSuccess(ChatGiftBean chatGiftBean) {
        ((ChatView) this.target.view).showGifts(chatGiftBean.getDatas());
    }

    public ChatGiftForwardCallback(ChatPresenter chatPresenter) {
        this.target = chatPresenter;
    }
}
