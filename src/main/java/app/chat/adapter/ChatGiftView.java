/*
 * Contract for a gift screen: receives the gift list and the user's balance, and learns whether a
 * gift send succeeded or failed.
 */
package app.chat.adapter;

import app.ui.base.PresenterView;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.ChatGiftBean;

import java.util.List;

public interface ChatGiftView extends PresenterView {
    public void showGifts(List<ChatGiftBean.Data> datas);

    public void showBalance(AnchorDetailBean.DatasBean user);

    public void onGiftSent(String giftName, int giftCount);

    public void showSendError(String msg);
}
