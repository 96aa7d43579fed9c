/*
 * Delivers a gift-list response to the view of a GiftViewCallback presenter: on success that view
 * is cast to ChatGiftView and given the datas through showGifts, and failures do nothing.
 */
package app.chat.adapter;

import com.spring.happy.bean.ChatGiftBean;

import app.ui.base.BaseObserver;
import runtime.internal.checks.NullChecks;

public final class ChatGiftDataCallback extends BaseObserver<ChatGiftBean> {
    public final GiftViewCallback presenter;

    @Override
    public void onSuccess(ChatGiftBean chatGiftBean) {
        NullChecks.checkNotNullParameter(chatGiftBean, "bean");
        ((ChatGiftView) this.presenter.view).showGifts(chatGiftBean.getDatas());
    }

    @Override
    public void onFailure(int i, String str) {
    }

    public ChatGiftDataCallback(GiftViewCallback giftViewCallback) {
        this.presenter = giftViewCallback;
    }
}
