/*
 * Shows the one-to-one message history with the fixed user "10000" as a notice list and keeps it
 * updated. initView builds the list and calls loadHistory with no anchor to fetch the newest page.
 * Each pull-down refresh calls loadHistory again with lastMessage as the anchor, which puts older
 * pages above the current ones. New messages arrive through the event bus in refreshMsg and are
 * appended at the bottom. historyEntities holds one page at a time, while messages is the list
 * given to the adapter.
 */
package com.spring.happy.conversation;

import android.content.Intent;
import android.os.Handler;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.CustomMessageBean;
import com.spring.happy.bean.MessageCustomEntity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.refresh.smart.layout.core.api.RefreshLayout;
import app.refresh.layout.core.api.listener.ChatHost;
import app.chat.adapter.ChatMessageAdapter2;
import app.chat.adapter.MessageHelper;
import app.chat.adapter.SystemNoticeRefreshTask;
import app.ui.base.BaseActivity;
import app.common.util.toast.ToastUtils;
import org.greenrobot.eventbus.Subscribe;

public final class SystemNoticeActivity extends BaseActivity
        implements ChatHost {


    public static final int ZERO = 0;

    /**
     * Number of messages asked for in each history request.
     */
    public final int pageSize = 20;

    /**
     * Filled again on each successful page, then inserted at index 0 of the adapter.
     */
    public final List<MessageCustomEntity> historyEntities = new ArrayList<>();

    public final List<MessageCustomEntity> messages = new ArrayList<>();

    public ChatMessageAdapter2 adapter;

    /**
     * The only conversation peer, used both as the history query id and as the sender that
     * incoming messages must match.
     */
    public final String userId = "10000";
    public String showName;

    public String faceUrl;


    /**
     * Oldest message of the most recent fetched page, used as the anchor for the next older page.
     */
    public V2TIMMessage lastMessage;

    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;

    /**
     * Event-bus handler for each new message. When MessageHelper reports the chat time expired, it
     * first inserts a local "localTime" system message and passes both messages to showHistoryMsg.
     * Otherwise it appends the message only if its fromUser.memberId equals userId.
     */
    @Subscribe
    public final void refreshMsg(final V2TIMMessage msg) {
        logDebug("msg=" + msg);

        if (MessageHelper.isChatTimeExpired()) {
            final ArrayList<V2TIMMessage> historyList = new ArrayList<>();
            MessageHelper.insertSystemMessage("localTime", false, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    // The time marker is added before msg so it shows above the new message.
                    historyList.add(v2TIMMessage);
                    historyList.add(msg);
                    showHistoryMsg(historyList);
                }

                @Override
                public void onError(int code, String desc) {
                    logDebug("ErrorCode=" + code + ",desc=" + desc);
                }
            });
        } else {
            CustomMessageBean customMessageBean = MessageHelper.parseCustomMessage(msg);
            if (customMessageBean != null) {
                CustomMessageBean.DataBean data = customMessageBean.data;
                if (data != null && Objects.equals(data.fromUser.memberId, userId)) {
                    MessageCustomEntity customEntity = MessageHelper.toMessageEntity(customMessageBean, msg);
                    if (customEntity != null) {
                        adapter.add(customEntity);
                        scrollToBottom();
                    }
                }
            }
        }
    }

    // Shows the local time message followed by the new message, keeping only own or time entries
    public final void showHistoryMsg(List<V2TIMMessage> msg) {
        ArrayList<MessageCustomEntity> entities = new ArrayList<>();
        for (V2TIMMessage message : msg) {
            CustomMessageBean customMessageBean = MessageHelper.parseCustomMessage(message);
            if (customMessageBean != null) {
                CustomMessageBean.DataBean data = customMessageBean.data;
                // Time entries pass by msgType even though their sender is not userId, so the
                // marker is not filtered out.
                if (data != null && (Objects.equals(data.fromUser.memberId, userId)
                        || Objects.equals(customMessageBean.data.msgType, "localTime"))) {
                    MessageCustomEntity customEntity = MessageHelper.toMessageEntity(customMessageBean, message);
                    if (customEntity != null) {
                        entities.add(customEntity);
                    }
                }
            }
        }
        // Appends after existing items, unlike history pages, which are inserted at the top.
        adapter.addList(entities);
        scrollToBottom();
    }

    @Override
    public void initView() {

        titleView.setText("系统通知");
        Intent intent = getIntent();
        intent.getStringExtra("conversationID");
        showName = intent.getStringExtra("c2c_show_name");
        faceUrl = intent.getStringExtra("c2c_face_url");


        getPreference("USERID", "");
        getPreference("PHOTO", "");
        getPreference("NICKNAME", "");

        // Stores the peer under the *_OTHER keys. faceUrl and showName are null when the intent
        // lacks those extras.
        saveString("USERID_OTHER", userId);
        saveString("AVATAR_OTHER", faceUrl);
        saveString("NICKNAME_OTHER", showName);


        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler_view);

        if (refreshLayout != null) {
            // Load-more is off, so older messages come only from pull-down refresh.
            refreshLayout.setEnableLoadMore(false);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // Created before loadHistory so the history callback finds a non-null adapter.
        adapter = new ChatMessageAdapter2(messages);

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        // A null anchor requests the newest page, and that first load also scrolls to the bottom.
        loadHistory(null);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
    }


    @Override
    public void beforeCreate() {
        // Keeps the screen on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    public final void loadHistory(final V2TIMMessage anchorMessage) {
      // Posts a SystemNoticeRefreshTask holding this activity after 2.5 seconds, on every call,
      // including each refresh.
      new Handler().postDelayed(new SystemNoticeRefreshTask(this), 2500L);
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setCount(pageSize);
        option.setLastMsg(anchorMessage);
        option.setUserID(userId);
        // Requests up to pageSize messages older than anchorMessage, or the latest messages when
        // it is null, in newest-first order.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, pageSize, anchorMessage,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        ToastUtils.show("获取失败code:" + code + ",msg=" + desc);
                    }

                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        // An empty page changes no list and leaves lastMessage as it was.
                        if (v2TIMMessages.size() > 0) {
                            // In newest-first order the last element is the oldest. For example,
                            // with 20 results, index 19 becomes the anchor for the next pull.
                            lastMessage = v2TIMMessages.get(v2TIMMessages.size() - 1);
                            historyEntities.clear();
                            // Reversed to oldest-first, so inserting the block at index 0 keeps
                            // the whole list in time order above the already shown messages.
                            Collections.reverse(v2TIMMessages);
                            for (V2TIMMessage message : v2TIMMessages) {
                                CustomMessageBean customMessageBean = MessageHelper.parseCustomMessage(message);
                                if (customMessageBean != null) {
                                    MessageCustomEntity messageCustomEntity = MessageHelper.toMessageEntity(customMessageBean, message);
                                    historyEntities.add(messageCustomEntity);
                                }
                            }

                            List<MessageCustomEntity> list = historyEntities;
                            logInfo( adapter == null ? "mAdapter is null" : "mAdapter is not null");
                          if (adapter != null) {
                             adapter.addAll(0, list);
                          }

                            // Only the first load scrolls to the newest item. Refresh pages keep
                            // the current position so the reader stays where they were.
                            if (anchorMessage == null && recyclerView != null) {

                                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                            }
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }

                        }

                    }

                }
        );
    }

    public final void scrollToBottom() {
        if (this.recyclerView != null) {
            // Scrolls to the last adapter item, which is the newest message.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.systemnotice_activity_layout;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Passes the oldest loaded message so the next page is older. Before any page has loaded
        // this is null, and the newest page is fetched again.
        loadHistory(lastMessage);
    }

    @Override
    public boolean isStrangeScreen() {
        return true;
    }
}
