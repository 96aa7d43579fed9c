/*
 * Each of the three load methods requests one page of one income kind (video chat, gift or chat)
 * from the shared Retrofit API, passing the page index as given. Each subscribes a BaseObserver
 * built with the view. On success, the bean's datas list goes to the matching ChatListView method.
 * onFailure is empty in every case, so this class gives the view no callback on error. No paging
 * state is kept here, so the caller must track which page to request next.
 */
package app.award.ui;

import com.spring.happy.bean.IncomeChatBean;
import com.spring.happy.bean.IncomeGiftBean;
import com.spring.happy.bean.IncomeVideoChatBean;

import java.util.List;
import java.util.Objects;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;
import net.http.core.result.HttpResult;
import runtime.internal.checks.NullChecks;

// Income-page business: loads video-chat, chat and gift income histories.
public final class IncomePresenter extends BasePresenter<ChatListView> {
    public IncomePresenter(ChatListView baseView) {
        super(baseView);
        NullChecks.checkParameterIsNotNull(baseView, "baseView");
    }

    public final void loadVideoChatIncome(String pageIndex) {
        NullChecks.checkParameterIsNotNull(pageIndex, "pageIndex");
        // requireNonNull throws NullPointerException before any request is built if the
        // presenter's model is unset.
        Objects.requireNonNull(model);
        HttpResult<IncomeVideoChatBean> videoChatIncome = RetrofitClient.getInstance().createApi().getIncomeVideoChatBean(pageIndex);
        ChatListView incomeView = view;
        subscribe(videoChatIncome, new BaseObserver(incomeView) {
            @Override
            public void onSuccess(Object data) {
                IncomeVideoChatBean bean = (IncomeVideoChatBean) data;
                NullChecks.checkParameterIsNotNull(bean, "bean");
                // The video datas list reaches the view without the null check the gift path
                // applies.
                IncomePresenter.this.view.showVideoIncome(bean.getDatas());
            }

            @Override
            public void onFailure(int code, String reason) {
            }
        });
    }

    public final void loadGiftIncome(String pageIndex) {
        NullChecks.checkParameterIsNotNull(pageIndex, "pageIndex");
        Objects.requireNonNull(model);
        HttpResult<IncomeGiftBean> giftIncome = RetrofitClient.getInstance().createApi().getGiftIncome(pageIndex);
        ChatListView incomeView = view;
        subscribe(giftIncome, new BaseObserver(incomeView) {
            @Override
            public void onSuccess(Object data) {
                IncomeGiftBean bean = (IncomeGiftBean) data;
                NullChecks.checkParameterIsNotNull(bean, "bean");
                ChatListView incomeView = IncomePresenter.this.view;
                List<IncomeGiftBean.DatasBean> datas = bean.getDatas();
                // Only the gift path runs datas through checkNotNull before showing it.
                NullChecks.checkNotNull(datas);
                incomeView.showGiftIncome(datas);
            }

            @Override
            public void onFailure(int code, String reason) {

            }
        });
    }

    public final void loadChatIncome(String pageIndex) {
        NullChecks.checkParameterIsNotNull(pageIndex, "pageIndex");
        Objects.requireNonNull(model);
        HttpResult<IncomeChatBean> chatIncome = RetrofitClient.getInstance().createApi().getChatIncome(pageIndex);
        ChatListView incomeView = view;
        subscribe(chatIncome, new BaseObserver(incomeView) {
            @Override
            public void onSuccess(Object data) {
                IncomeChatBean bean = (IncomeChatBean) data;
                NullChecks.checkParameterIsNotNull(bean, "bean");
                // As in the video path, datas is forwarded without a null check.
                IncomePresenter.this.view.showChatIncome(bean.getDatas());
            }

            @Override
            public void onFailure(int code, String reason) {

            }
        });
    }
}
