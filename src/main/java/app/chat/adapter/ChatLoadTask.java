/*
 * Timer task that checks the chat room on each run. When the GENDER preference is "1" it calls
 * verifyOnlineMember, and otherwise it calls verifyAnchor, both with the activity's room id as a
 * string. It then passes the result to the presenter's subscribe with a NoopCallback.
 */
package app.chat.adapter;

import com.spring.happy.bean.CommonBean;
import com.spring.happy.conversation.ChatVideoActivity;

import app.net.client.RetrofitClient;
import net.http.core.result.HttpResult;

import java.util.Objects;
import java.util.TimerTask;

public class ChatLoadTask extends TimerTask {
    public final ChatVideoActivity activity;

    public ChatLoadTask(ChatVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The cast assumes the activity's presenter is a ChatPresenter, and run executes on the
        // Timer's thread, not the UI thread.
        ChatPresenter presenter = (ChatPresenter) activity.presenter;
        String roomId = String.valueOf(activity.roomId);
        HttpResult<CommonBean> result;
        // Any other value, including the empty default for an unset preference, takes the
        // verifyAnchor branch.
        if ("1".equals(presenter.getPrefString("GENDER", ""))) {
            Objects.requireNonNull(presenter.model);
            result = RetrofitClient.getInstance().createApi().verifyOnlineMember(roomId);
        } else {
            Objects.requireNonNull(presenter.model);
            result = RetrofitClient.getInstance().createApi().verifyAnchor(roomId);
        }

        presenter.subscribe(result, new NoopCallback(presenter));
    }
}
