/*
 * Declares the three income lists a presenter can send to a view: chat, gift and video-call
 * income, each as a list of its bean's datas entries.
 */
package app.award.ui;

import com.spring.happy.bean.IncomeChatBean;
import com.spring.happy.bean.IncomeGiftBean;
import com.spring.happy.bean.IncomeVideoChatBean;

import java.util.List;

import app.ui.base.PresenterView;

public interface ChatListView extends PresenterView {
    void showChatIncome(List<IncomeChatBean.DatasBean> list);

    void showGiftIncome(List<IncomeGiftBean.DatasBean> list);

    void showVideoIncome(List<IncomeVideoChatBean.DatasBean> list);
}
