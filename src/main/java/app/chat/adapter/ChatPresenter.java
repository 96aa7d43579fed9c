/*
 * Sends chat-related requests for a ChatView and reports the results through it. loadAcceptedChats
 * picks one of two endpoints based on the stored GENDER preference. loadUserInfo calls
 * cancelLoginPopup and signals that the refresh is complete. Both observers are built with the
 * view and do nothing on failure.
 */
package app.chat.adapter;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;

import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.LiveAcceptChatBean;

import net.http.core.result.HttpResult;

import java.util.HashMap;
import java.util.Objects;

public class ChatPresenter extends BasePresenter<ChatView> {
    public ChatPresenter(ChatView chatView) {
        super(chatView);
    }

    public void loadAcceptedChats(String senderId, String userId) {
        HttpResult<LiveAcceptChatBean> observable;
        // Only the exact stored value "1" takes the anchorMemberChat branch. A missing preference,
        // which defaults to "", or any other value goes to acceptChat.
        if ("1".equals(getPrefString("GENDER", ""))) {
            Objects.requireNonNull(model);
            observable = RetrofitClient.getInstance().createApi().anchorMemberChat(userId);
        } else {
            Objects.requireNonNull(model);
            // senderId is used only in this branch, sent under "MID", while userId goes under
            // "memberId".
            HashMap<String, String> map = new HashMap<>();
            map.put("MID", senderId);
            map.put("memberId", userId);
            observable = RetrofitClient.getInstance().createApi().acceptChat(map);
        }
        subscribe(observable, new BaseObserver<LiveAcceptChatBean>(view) {
            @Override
            public void onSuccess(LiveAcceptChatBean bean) {
                // The text shown is nested two levels deep in the response, in the data field of
                // its datas.
                ChatPresenter.this.view.showToast2(bean.getDatas().getData());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Sends userId to cancelLoginPopup and, on success, only tells the view the refresh is
     * complete; the response body is not read.
     */
    public void loadUserInfo(String userId) {
        Objects.requireNonNull(model);
        subscribe(RetrofitClient.getInstance().createApi().cancelLoginPopup(userId), new BaseObserver<CommonBean>(view) {
            @Override
            public void onSuccess(CommonBean bean) {
                ChatPresenter.this.view.onRefreshComplete();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }
}
