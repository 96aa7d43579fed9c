package app.chat.adapter;

import app.ui.base.PresenterView;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.ChatGiftBean;

import java.util.List;

/**
 * The video call screen as its presenter (ChatPresenter) and that presenter's callbacks see it:
 * ChatVideoActivity implements it.
 */
public interface ChatView extends PresenterView {
    /**
     * ChatVideoActivity implements each of these, and the presenter's callbacks call them, so a
     * renamed method must change in all three.
     */
    void showToast2(String roomId);

    void onRefreshComplete();

    void showLoading3();

    void finishCall();

    void showMessage2(String msg);

    void showTabTitle(String result, int checkPosition);

    void showGifts(List<ChatGiftBean.Data> list);

    void showAnchorDetail(AnchorDetailBean.DatasBean bean);
}
