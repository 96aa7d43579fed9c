/*
 * Lists the conversations in the shared ActivityStack.conversations list as stranger messages.
 * Tapping a row opens ChatActivity and marks that user's C2C messages as read. initView fills the
 * adapter from the shared list and shows either the list or the empty view. Two EventBus handlers
 * keep the screen current: one removes a conversation's row after a LastChatEvent, and the other
 * removes or reloads rows after a StrangeConversationChangedEvent. Both find a row by the
 * conversation's index in ActivityStack.conversations, so the adapter's rows must follow that
 * list's order.
 */
package com.spring.happy.conversation;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.event.LastChatEvent;
import com.spring.happy.event.StrangeConversationChangedEvent;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.ui.base.ActivityStack;
import app.main.module.base.TitleBarActivity;
import app.chat.adapter.ChatConversationAdapter;
import app.chat.adapter.MessageHelper;
import org.greenrobot.eventbus.Subscribe;

public class StrangeActivity extends TitleBarActivity {
    /**
     * Size threshold: if the shared list holds more than zero conversations the list is shown,
     * otherwise the empty view.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * The adapter receives this list when it is built, and the click handler reads the tapped
     * conversation from it.
     */
    public List<V2TIMConversation> conversations = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public RecyclerView conversationList;
    public LinearLayout emptyView;
    public ChatConversationAdapter conversationAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_sadness;
    }

    @Override
    public void initView() {
        titleView.setText("陌生人消息");
        conversationList = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);
        layoutManager = new LinearLayoutManager(this);
        conversationList.setLayoutManager(layoutManager);
        conversationAdapter = new ChatConversationAdapter(R.layout.item_chat_conversation, conversations);
        conversationList.setAdapter(conversationAdapter);
        // Loads the rows from the shared conversation list, not from the local list, which starts
        // empty.
        conversationAdapter.setData(ActivityStack.conversations);

        // Afterwards exactly one of the list and the empty view is visible.
        if (ActivityStack.conversations.size() > INITIAL_VALUE) {
            emptyView.setVisibility(View.GONE);
            conversationList.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            conversationList.setVisibility(View.GONE);
        }
        conversationAdapter.itemClickListener = new OnItemClickListener() {

            @Override
            public void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                Objects.requireNonNull(StrangeActivity.this);
                // position indexes the local conversations list, so that list must match the
                // adapter's rows.
                V2TIMConversation conversation = conversations.get(position);
                String conversationID = conversation.getConversationID();
                String userID = conversation.getUserID();
                String showName = conversation.getShowName();
                String draftText = conversation.getDraftText();
                String faceUrl = conversation.getFaceUrl();
                logDebug("conversationID=" + conversationID);
                // Passes the conversation ID, user ID, show name, draft text and face URL to
                // ChatActivity under the extra keys below.
                Intent intent = new Intent(StrangeActivity.this, ChatActivity.class);
                intent.putExtra("conversationID", conversationID);
                intent.putExtra("c2c_user_id", userID);
                intent.putExtra("c2c_show_name", showName);
                intent.putExtra("c2c_draft_text", draftText);
                intent.putExtra("c2c_face_url", faceUrl);
                startActivity(intent);

                // Runs after the chat screen has been started; both callbacks are empty, so
                // success and failure leave this screen unchanged.
                V2TIMManager.getMessageManager().markC2CMessageAsRead(userID, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
            }
        };
    }

    /**
     * If the event's user has a conversation in the shared list, the row at that conversation's
     * index is removed; for a user not in the list nothing is removed.
     */
    @Subscribe
    public void refreshConversationList(LastChatEvent event) {
        String userID = event.getUserID();
        V2TIMConversation conversation = MessageHelper.findConversation(ActivityStack.conversations, userID);
        if (conversation != null) {
            int index = ActivityStack.conversations.indexOf(conversation);
            conversationAdapter.removeAt(index);
        }
        // Switches to the empty view once no rows remain; this handler never switches back to the
        // list.
        if (conversationAdapter.getItemCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            conversationList.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a changed stranger conversation; nothing happens when the user is not in the shared
     * list.
     */
    @Subscribe
    public void replaceStrangeData(StrangeConversationChangedEvent event) {
        String userID = event.getUserID();
        event.isConversationIsNull();
        V2TIMConversation conversation = MessageHelper.findConversation(ActivityStack.conversations, userID);
        if (conversation != null) {
            int index = ActivityStack.conversations.indexOf(conversation);
            // A pinned conversation is removed from this screen's rows, and an unpinned one
            // reloads all rows from the shared list.
            if (conversation.isPinned()) {
                conversationAdapter.removeAt(index);
            } else {
                conversationAdapter.setData(ActivityStack.conversations);
            }
        }
    }

}
