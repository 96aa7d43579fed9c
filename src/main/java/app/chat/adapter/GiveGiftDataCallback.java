/*
 * Observes the result of sending a gift: success passes the returned data string and the item
 * position to the ChatGiftView's onGiftSent, and failure passes an error text to showSendError.
 */
package app.chat.adapter;

import com.spring.happy.bean.GiveGiftBean;

import app.ui.base.BaseObserver;
import runtime.internal.checks.NullChecks;

public final class GiveGiftDataCallback extends BaseObserver<GiveGiftBean> {
    public final GiftViewCallback presenter;
    /**
     * Position of the gift that was sent, handed back unchanged to onGiftSent.
     */
    public final int position;

    @Override
    public void onSuccess(GiveGiftBean giveGiftBean) {
        NullChecks.checkNotNullParameter(giveGiftBean, "bean");
        ChatGiftView chatGiftView = (ChatGiftView) this.presenter.view;
        String data = giveGiftBean.getDatas().getData();
        NullChecks.checkNotNullExpressionValue(data, "bean.datas.data");
        chatGiftView.onGiftSent(data, this.position);
    }

    @Override
    public void onFailure(int i, String str) {
        // For code 500 and message "busy" the view receives "ErrCode:500,msg:busy".
        this.presenter.view.showSendError("ErrCode:" + i + ",msg:" + str);
    }

    public GiveGiftDataCallback(GiftViewCallback giftViewCallback, int i, ChatGiftView chatGiftView) {
        super(chatGiftView);
        this.presenter = giftViewCallback;
        this.position = i;
    }
}
