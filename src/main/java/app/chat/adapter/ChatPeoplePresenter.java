/*
 * Fetches the chat-people list from the remote API and passes it to a ChatPeopleView. The base
 * presenter subscribes the request, and an anonymous observer sends a successful result to the
 * view. Failures are ignored, so the view only hears about loads that succeed.
 */
package app.chat.adapter;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.misc.home.presenter.ChatPeopleView;
import app.net.client.RetrofitClient;

import com.spring.happy.bean.ChatPeopleBean;

import runtime.internal.checks.NullChecks;

import java.util.Objects;

public class ChatPeoplePresenter extends BasePresenter<ChatPeopleView> {
    public ChatPeoplePresenter(ChatPeopleView chatPeopleView) {
        super(chatPeopleView);
        NullChecks.checkNotNull(chatPeopleView, "baseView");
    }

    /**
     * isRefresh plays no part in the request; it only travels with the response into
     * showChatPeople, alongside the list taken from the bean's datas.
     */
    public final void refreshPeople(boolean isRefresh) {
        Objects.requireNonNull(model);
        subscribe(RetrofitClient.getInstance().createApi().getChatPeopleList(), new BaseObserver<ChatPeopleBean>() {
            @Override
            public void onSuccess(ChatPeopleBean chatPeopleBean) {
                ChatPeopleBean chatPeopleBean2 = chatPeopleBean;
                NullChecks.checkNotNull(chatPeopleBean2, "bean");
                ChatPeoplePresenter.this.view.showChatPeople(chatPeopleBean2.getDatas(), isRefresh);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }
}
