package app.anchor.profile;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.ChatPeopleBean;
import com.spring.happy.conversation.CallRecordActivity;
import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.conversation.LatestVisitorActivity;
import com.spring.happy.event.LastChatEvent;
import com.spring.happy.event.NewMessageComeEvent;
import com.spring.happy.event.PinnedConversationEvent;
import com.spring.happy.event.StrangeConversationChangedEvent;
import com.spring.happy.widget.MsgItemView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.chat.adapter.ChatAdapter;
import app.chat.adapter.ConversationPresenter;
import app.chat.adapter.ConversationUtils;
import app.chat.input.event.EventCenter;
import org.greenrobot.eventbus.Subscribe;
import app.chat.room.media.StatusBarUtils;
import app.common.util.toast.ToastUtils;
import app.core.config.AppConfig;
import app.kit.refresh.api.RefreshView;
import app.widget.refresh.layout.core.listener.RefreshListener;
import app.kit.util.time.TimeFormatter;
import app.misc.home.presenter.ChatPeopleView;
import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;

/**
 * Message tab fragment. The header holds fixed rows for the system, stranger and service accounts.
 * Below them, conversations lists peers found in chatPeople, and allConversations holds everyone
 * else as strangers.
 */
public class ChatHost extends BaseFragment2 implements ChatPeopleView,
        RefreshListener, View.OnClickListener {

    public static final int DEFAULT_TYPE = 0;

    public Toolbar toolbar;
    public TextView titleView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public LinearLayout helpLayout;
    public LinearLayout callRecordLayout;
    public MsgItemView systemMsgView;
    public MsgItemView strangerMsgView;
    public MsgItemView serviceMsgView;
    public LinearLayout visitorLayout;

    public ChatAdapter adapter;
    public List<V2TIMConversation> conversations = new ArrayList<>();
    public LinkedList<V2TIMConversation> pinnedConversations = new LinkedList<>(); //记录置顶的会话
    /**
     * User IDs of pinned peers, newest pin first. It is saved to preferences under "c2c_pinned"
     * whenever a pin changes.
     */
    public LinkedList<String> pinnedUserIds = new LinkedList<>();
    public List<ChatPeopleBean.DatasBean> chatPeople = new ArrayList<>();
    public static List<V2TIMConversation> allConversations = BaseFragment2.conversations;
    public boolean firstCreate = true;

    @Override
    public void onRefresh(RefreshView refreshLayout) {
        ((ConversationPresenter) presenter).refreshPeople(false);

        // Re-fetches the first page of conversations, from offset 0 with up to 100 entries, after
        // asking the presenter to reload the people list.
        V2TIMManager.getConversationManager().getConversationList(0, 100,
                new PinnedConversationCallback(ChatHost.this));
    }

    //显示聊天人的信息，刷新聊天列表
    @Override
    public void showChatPeople(List<ChatPeopleBean.DatasBean> peopleList, boolean refresh) {
        //每次显示时都需要更新信息
        logDebug("showChatPeople");
        // A null list keeps the previous chatPeople. An empty list clears it, which makes every
        // conversation count as a stranger.
        if (!(peopleList == null)) {
            chatPeople.clear();
            chatPeople.addAll(peopleList);
        }

        //在名单中的会话从陌生人移到会话列表
        Iterator<V2TIMConversation> iterator = allConversations.iterator();
        // Uses an explicit iterator so conversations can be removed from allConversations during
        // the loop without a ConcurrentModificationException.
        while (iterator.hasNext()) {
            V2TIMConversation conversation = iterator.next();
            if (!ConversationUtils.isMemberNotInList(chatPeople,
                    conversation.getUserID())) {
                iterator.remove();
                adapter.addItem(0, conversation);
            }
        }
        updateStrangerUnread(allConversations.size());


        // Only a refresh request reloads the conversation list. It then clears needRefresh, so the
        // next onResume asks the presenter for a non-refreshing load.
        if (refresh) {
            //重新获取列表数据
            V2TIMManager.getConversationManager().getConversationList(0, 100,
                    new PinnedConversationCallback(ChatHost.this));
            //处理完数据后将标志位变为false
            needRefresh = false;
        }
    }


    @Override
    public void initView() {
        toolbar = rootView.findViewById(R.id.toolbar);
        StatusBarUtils.applyStatusBarPadding(hostActivity, toolbar);
        titleView = rootView.findViewById(R.id.tv_bar_message);
        titleView.setText(getString(R.string.home_message));
        refreshLayout = rootView.findViewById(R.id.plv_message);
        recyclerView = rootView.findViewById(R.id.rv_message);
        helpLayout = rootView.findViewById(R.id.ll_chat_help);
        callRecordLayout = rootView.findViewById(R.id.ll_call_message);
        visitorLayout = rootView.findViewById(R.id.ll_visitor);


        layoutManager = new LinearLayoutManager(hostActivity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatAdapter(R.layout.item_message_list_list, conversations);
        View headerView = getLayoutInflater().inflate(R.layout.recyclerview_message_list_header,
                (ViewGroup) recyclerView.getParent(), false);

        systemMsgView = headerView.findViewById(R.id.item_system_msg);
        systemMsgView.setLocalAvatarUrl(R.drawable.icon_system);
        systemMsgView.setLastMsg("暂无系统消息");
        systemMsgView.setOnClickListener(new SystemNoticeClickListener(ChatHost.this));

        strangerMsgView = headerView.findViewById(R.id.item_stranger_msg);
        strangerMsgView.setLocalAvatarUrl(R.drawable.icon_mystery_girl);
        strangerMsgView.setLastMsg("暂无陌生人消息");
        strangerMsgView.setOnClickListener(new StrangeClickListener(ChatHost.this));

        serviceMsgView = headerView.findViewById(R.id.item_help_msg);
        if (AppConfig.debugMode) {
            serviceMsgView.setVisibility(View.VISIBLE);
            serviceMsgView.setRemoteAvatarUrl("https://cdn.example" +
                    "/客服头像.png");
            serviceMsgView.setLastMsg("暂无新消息");
            serviceMsgView.setOnClickListener(new ChatHelpClickListener(ChatHost.this));
        } else {
            serviceMsgView.setVisibility(View.GONE);
            // Outside debug mode the "10001" row is hidden, so its messages are marked read here
            // to keep hidden unread counts from piling up.
            markAsRead("10001");
        }

        // The header has to be attached before setAdapter so the adapter shows it from the first
        // layout.
        adapter.addHeaderView(headerView);

        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);

        helpLayout.setOnClickListener(this);
        callRecordLayout.setOnClickListener(this);
        visitorLayout.setOnClickListener(this);

        //添加会话监听器（接收消息）
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
            }

            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();
            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                for (int i = 0; i < conversationList.size(); i++) {
                    V2TIMConversation conversation = conversationList.get(i);
                    //特殊处理的人，不在此处处理
                    if (handleSystemConversation(conversation)) break;
                    if (handleServiceConversation(conversation)) break;
                    //不在面对面名单中的，增加到陌生人
                    if (ConversationUtils.isMemberNotInList(chatPeople,
                            conversationList.get(i).getUserID())) {
                        allConversations.add(0, conversationList.get(i));
                        updateStrangerUnread(allConversations.size());
                    } else {
                        //加在置顶列表后面
                        adapter.addItems(pinnedConversations.size(), conversationList);
                    }
                }
                logDebug("onNewConversation");
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                logDebug("onConversationChanged");
                for (int i = 0; i < conversationList.size(); i++) {
                    V2TIMConversation conversation = conversationList.get(i);
                    //特殊处理的人，不在此处处理
                    if (handleSystemConversation(conversation)) break;
                    if (handleServiceConversation(conversation)) break;
                    logDebug("onConversationChanged  pinned=" + conversation.isPinned());
                    // Peers not in chatPeople are updated inside the stranger list. Everyone else
                    // is matched by conversation ID in the main list.
                    if (ConversationUtils.isMemberNotInList(chatPeople,
                            conversation.getUserID())) {
                        //在全部陌生人中更新数据
                        V2TIMConversation c = ConversationUtils.findConversation(allConversations,
                                conversation.getUserID());
                        if (c != null) {
                            int i1 = allConversations.indexOf(c);
                            if (i1 != -1) {
                                allConversations.set(i1, conversation);
                                //通知陌生人会话已变化
                                EventCenter.getDefault().post(
                                        new StrangeConversationChangedEvent(conversation.getUserID()));
                                updateStrangerUnread(allConversations.size());
                            }
                        } else {
                            //会话为空时也发送通知
                            StrangeConversationChangedEvent event
                                    = new StrangeConversationChangedEvent();
                            // Listeners get an event flagged as having no conversation, so they
                            // still hear about the change.
                            event.setConversationIsNull(true);
                            EventCenter.getDefault().post(event);
                            logDebug("conversation is null");
                        }
                    } else {
                        // Only the first conversation with a matching ID is updated.
                        for (int j = 0; j < conversations.size(); j++) {
                            if (conversations.get(j).getConversationID().equals(conversation.getConversationID())) {
                                adapter.updateConversation(j, conversation);
                                break;
                            }
                        }
                    }
                }
                //发送新消息事件
                EventCenter.getDefault().post(new NewMessageComeEvent());
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            V2TIMConversation conversation = conversations.get(position);
            String conversationID = conversation.getConversationID();
            V2TIMMessage message = conversation.getLastMessage();
            String userID = conversation.getUserID();
            String showName = conversation.getShowName();
            String draftText = conversation.getDraftText();
            String faceUrl = conversation.getFaceUrl();
            //打开聊天页，并设置已读
            logDebug("conversationID=" + conversationID);
            Intent intent = new Intent(hostActivity, ChatActivity.class);
            intent.putExtra("isFromHelp", false);
            intent.putExtra("conversationID", conversationID);
            intent.putExtra("c2c_user_id", userID);
            intent.putExtra("c2c_show_name", showName);
            intent.putExtra("c2c_draft_text", draftText);
            intent.putExtra("c2c_face_url", faceUrl);
            startActivity(intent);

            // Saves the opened peer's ID before clearing that peer's unread messages.
            savePref("USERID_OTHER", userID);
            markAsRead(userID);

        });
    }

    @Override
    public BasePresenter createPresenter() {
        return new ConversationPresenter(ChatHost.this);
    }

    //刷新陌生人未读数，在刷新好友列表和陌生人时用到
    public final void updateStrangerUnread(int size) {

        // The label counts stranger conversations, while the badge sums their unread messages. For
        // example, three strangers with 2, 0 and 5 unread show "3" in the text and 7 on the badge.
        if (size > 0) {
            strangerMsgView.setLastMsg("已收到" + size + "个陌生人的消息");
            int unReadCount = 0;
            for (V2TIMConversation c : allConversations) {
                logDebug("conversation.getUnreadCount()=" + c.getUnreadCount());
                unReadCount += c.getUnreadCount();
            }
            strangerMsgView.setMsgCount("" + unReadCount);
            strangerMsgView.setShowMsgCount(unReadCount > 0);
        } else {
            strangerMsgView.setLastMsg("暂无陌生人消息");
            strangerMsgView.setShowMsgCount(false);
        }
        // Header rows are views inside the adapter, so the whole adapter is notified to redraw
        // them.
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chat_help:
                ToastUtils.show("该功能待开放...");
                break;
            case R.id.ll_call_message:
                navigateTo(CallRecordActivity.class);
                break;
            case R.id.ll_visitor:
                startActivity(new Intent(hostActivity, LatestVisitorActivity.class));
                break;
        }
    }

    @Subscribe
    public void refreshConversationList(PinnedConversationEvent event) {
        String userIDOther = event.getUserID();
        boolean pinned = event.isPinned();
        logDebug("v=======>pinned=" + pinned);
        // A peer outside chatPeople moves between the two lists. If it is a stranger it goes into
        // the main list; otherwise it is taken out of the adapter and added back to the strangers.
        if (ConversationUtils.isMemberNotInList(chatPeople, userIDOther)) {
            //如果不在主播的名单中，则进行陌生人列表的移动
            V2TIMConversation c = ConversationUtils.findConversation(allConversations, userIDOther);
            if (c != null) {
                logDebug("conversation" + c.isPinned());
                conversations.add(c);
                allConversations.remove(c);
                updateStrangerUnread(allConversations.size());
            } else {
                //不在陌生人列表中时，从会话列表移到陌生人列表
                V2TIMConversation c2 = ConversationUtils.findConversation(conversations, userIDOther);
                if (c2 != null) {
                    int i1 = adapter.getData().indexOf(c2);
                    if (i1 != -1) {
                        adapter.removeItem(i1);
                    }
                    allConversations.add(c2);
                    updateStrangerUnread(allConversations.size());
                }
            }
        }

        // list is the same object as conversations, not a copy, so every removal and insert below
        // changes conversations directly.
        List<V2TIMConversation> list = conversations;

        //先设置已读
        markAsRead(userIDOther);
        //排序，将置顶与不置顶分开
        for (int i = 0; i < conversations.size(); i++) {

            V2TIMConversation conversation = conversations.get(i);
            String userID = conversation.getUserID();
            if (!userID.equals(userIDOther)) {
                continue;
            }
            logDebug("v=======>" + conversation.isPinned());
            // The loop breaks right after this move, so shifting indexes never skip an entry.
            list.remove(i);
            if (pinned) {

                // A newly pinned conversation goes to the very top and to the head of both pin
                // records.
                list.add(0, conversation);

                // The contains checks keep a repeated pin event from adding duplicates.
                if (!pinnedConversations.contains(conversation)) {
                    pinnedConversations.add(0, conversation);
                }
                if (!pinnedUserIds.contains(userIDOther)) {
                    pinnedUserIds.add(0, userIDOther);
                }
            } else {
                if (pinnedUserIds.contains(userIDOther)) {
                    pinnedUserIds.remove(userIDOther);
                }
                if (pinnedConversations.contains(conversation)) {
                    pinnedConversations.remove(conversation);
                }
                logDebug("mTopConversationList.size=" + pinnedConversations.size());
                list.add(pinnedConversations.size() > 0 ? pinnedConversations.size() - 1
                        : pinnedConversations.size(), conversation);
            }
            // Stored in List.toString form, for example "[a, b]".
            savePref("c2c_pinned", pinnedUserIds.toString());
            logDebug("hello");
            adapter.updateList(list);
            break;
        }
    }


    @Override
    public void lazyLoad() {
        // The first creation forces a full reload; later creations do not.
        if (firstCreate) {
            ((ConversationPresenter) presenter).refreshPeople(true);
            firstCreate = false;
        } else {
            ((ConversationPresenter) presenter).refreshPeople(false);
        }
    }

    public boolean needRefresh = true;

    /**
     * Every resume reloads the people list. needRefresh decides whether the conversation list is
     * fetched again too.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            ((ConversationPresenter) presenter).refreshPeople(true);
        } else {
            ((ConversationPresenter) presenter).refreshPeople(false);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLocalData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Subscribe
    public void refreshConversationList(LastChatEvent event) {
        String user_id_other = event.getUserID();
        // Opening a chat with a stranger promotes that conversation into the main list.
        if (ConversationUtils.isMemberNotInList(chatPeople, user_id_other)) {

            //如果不在主播的名单中，则进行陌生人列表的移动
            V2TIMConversation c = ConversationUtils.findConversation(allConversations, user_id_other);
            if (c != null) {
                conversations.add(c);
                allConversations.remove(c);
                updateStrangerUnread(allConversations.size());
            }
        }

        List<V2TIMConversation> list = conversations;

        V2TIMManager.getMessageManager().markC2CMessageAsRead(user_id_other,
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        for (int i = 0; i < conversations.size(); i++) {

            V2TIMConversation conversation = conversations.get(i);
            String userID = conversation.getUserID();
            if (!userID.equals(user_id_other)) {
                continue;
            }
            // A conversation already at index 0 stays where it is.
            if (i == 0) continue;
            list.remove(i);
            // A pinned conversation moves to the top. An unpinned one goes to the index equal to
            // the pinned count. With 2 pinned that is index 2, the first slot after them.
            if (conversation.isPinned()) {
                list.add(0, conversation);
            } else {
                //放在置顶会话之后
                list.add(pinnedConversations.size(), conversation);
            }
            adapter.updateList(list);
            break;
        }
    }


    /**
     * Clears unread messages for a one-to-one chat. Success and failure are both ignored.
     */
    public void markAsRead(String userID) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }


    /**
     * Fills the system header row from a conversation's last message and unread count.
     */
    public final void updateSystemMessage(V2TIMMessage lastMessage, int unReadCount) {

        long time = lastMessage.getTimestamp();
        // The message timestamp is in seconds and Date takes milliseconds, so 1,700,000,000
        // becomes 1,700,000,000,000.
        String s = TimeFormatter.formatTime(new Date(time * 1000));
        systemMsgView.setMsgTime(s);

        String msg = ConversationUtils.getMessageSummary(lastMessage);

        systemMsgView.setLastMsg(msg);
        // The count text is set only when it is positive. Otherwise the badge is hidden and its
        // old text is never shown.
        if (unReadCount > 0) {
            systemMsgView.setMsgCount("" + unReadCount);
        }
        systemMsgView.setShowMsgCount(unReadCount > 0);

        adapter.notifyDataSetChanged();
    }

    /**
     * Same as updateSystemMessage, but for the service header row.
     */
    public final void updateServiceMessage(V2TIMMessage lastMessage, int unReadCount) {

        long time = lastMessage.getTimestamp();
        String s = TimeFormatter.formatTime(new Date(time * 1000));
        serviceMsgView.setMsgTime(s);

        String msg = ConversationUtils.getMessageSummary(lastMessage);

        serviceMsgView.setLastMsg(msg);
        if (unReadCount > 0) {
            serviceMsgView.setMsgCount("" + unReadCount);
        }
        serviceMsgView.setShowMsgCount(unReadCount > 0);

        adapter.notifyDataSetChanged();
    }

    /**
     * The "10000" conversation feeds only the system header row and never enters either list.
     * Returning true tells the caller it has been handled.
     */
    public boolean handleSystemConversation(V2TIMConversation conversation) {
        if (conversation.getUserID().equals("10000")) {
            int unReadCount = conversation.getUnreadCount();
            V2TIMMessage lastMessage = conversation.getLastMessage();
            updateSystemMessage(lastMessage, unReadCount);
            return true;
        }
        return false;
    }

    /**
     * The "10001" conversation feeds only the service header row. Returning true tells the caller
     * it has been handled.
     */
    public boolean handleServiceConversation(V2TIMConversation conversation) {
        if (conversation.getUserID().equals("10001")) {
            int unReadCount = conversation.getUnreadCount();
            V2TIMMessage lastMessage = conversation.getLastMessage();
            updateServiceMessage(lastMessage, unReadCount);
            return true;
        }
        return false;
    }
}
