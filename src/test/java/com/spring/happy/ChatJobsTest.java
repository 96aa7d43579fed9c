package com.spring.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.spring.happy.common.WalletActivity;
import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.conversation.ChatCommentActivity;
import com.spring.happy.conversation.ChatVideoActivity;
import com.spring.happy.conversation.StrangeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.anchor.profile.ChatHost;
import app.chat.adapter.GiftPanelFragment;
import app.chat.input.ChatInputFragment;
import app.net.client.RetrofitClient;

/** Chat, calls, gifts and the server's pushes, from the hub, the other side as another device. */
public class ChatJobsTest extends AppTestCase {
    private String me;
    private Device host;

    /** A man with the newcomer coins, and a host whose IM session is online. */
    private void manAndOnlineHost(String mobile, String hostMobile) {
        me = man(mobile, "阿明").getId();
        newcomerCoins();
        host = device(hostMobile);
        host.im("login");
    }

    /** 去充值 in the low-balance popup that shows this text opens the wallet. */
    private void rechargeOpensTheWallet(String text) {
        tap(popup(text), "去充值");
        assertEquals(WalletActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    /** A man with the newcomer coins and a host he follows who wrote to him: their chat, opened from the messages tab. */
    private ChatActivity chatWithHost(String mobile, String hostMobile, String text) {
        manAndOnlineHost(mobile, hostMobile);
        api().favoriteSet(RetrofitClient.fields("memberId", host.member.getId(), "type", "1")).blockingFirst();
        say(host, me, text);
        return openChat(hub(), 1);
    }

    // Chat: opened from the messages tab; a text sent reaches the host, a blank one is refused, the host's answer shows.
    @Test
    public void chatFromTheMessagesTab() {
        ChatActivity chat = chatWithHost("13800000011", "13900000001", "在吗");
        waitFor(() -> texts(chat.recyclerView).contains("在吗"));

        ChatInputFragment.inputEdit.setText("   ");
        click(chat.chatFragment.sendButton);
        assertEquals("请输入聊天内容", ShadowToast.getTextOfLatestToast());
        ChatInputFragment.inputEdit.setText("你好呀");
        click(chat.chatFragment.sendButton);
        waitFor(() -> texts(chat.recyclerView).contains("你好呀"));
        assertTrue(host.im("fetch", "after", "0").contains("你好呀"));

        say(host, me, "晚上好");
        waitFor(() -> texts(chat.recyclerView).contains("晚上好"));
    }

    // Gifts in a chat: a rose (10 coins) sent and debited, shown in the chat; a ring (520) is too dear and leads to the wallet.
    @Test
    public void giftsInAChat() {
        ChatActivity chat = chatWithHost("13800000012", "13900000002", "送我礼物吧");
        click(chat.chatFragment.moreButton);
        GiftPanelFragment gifts = chat.chatFragment.dataHolder;
        waitFor(() -> "50".equals(gifts.balanceView.getText().toString()) && gifts.gifts.size() == 8);
        click(gifts.titleView);
        waitFor(() -> "40".equals(gifts.balanceView.getText().toString()));
        String bill = new Gson().toJson(api().getBillRecord("1").blockingFirst());
        assertTrue(bill, bill.contains("玫瑰x1") && bill.contains("-10"));
        waitFor(() -> texts(chat.recyclerView).toString().contains("玫瑰"));

        click(row(gifts.recyclerView, 5));
        click(gifts.titleView);
        rechargeOpensTheWallet("去充值");
    }

    // The outgoing call: placed from a chat, the host accepts, 已接通 and the duration shown, a minute
    // charged; hang-up ends it and writes the call record.
    @Test
    public void callPlacedFromAChat() {
        ChatActivity chat = chatWithHost("13800000013", "13900000003", "视频吗");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        host.im("login");
        click(chat.chatFragment.tipsButton);
        click(popup("我知道了").findViewById(R.id.tvOk));
        ChatVideoActivity call = (ChatVideoActivity) launch(waitForStarted());
        host.api.acceptChat(RetrofitClient.fields("memberId", me)).blockingFirst();
        waitFor(() -> call.isConnected);
        assertEquals("已接通", ShadowToast.getTextOfLatestToast());
        waitFor(() -> call.durationText.getText().toString().matches("00:0[1-9]"));

        click(call.likeButton);
        waitFor(call::isFinishing);
        String records = new Gson().toJson(api().getVideoRecord("1").blockingFirst());
        assertTrue(records, records.contains("Lily"));
        String bill = new Gson().toJson(api().getBillRecord("1").blockingFirst());
        assertTrue(bill, bill.contains("视频通话") && bill.contains("-30"));
    }

    // The incoming call: the host calls, the member accepts (connected), the host ends it and the call record is written.
    @Test
    public void incomingCallAcceptedThenEndedByTheHost() {
        me = man("13800000014", "阿明").getId();
        newcomerCoins();
        hub();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        host = device("13900000004");
        waitFor(() -> host.api.anchorApplyChat(me).blockingFirst().getStatus().equals("1"));
        ChatVideoActivity call = (ChatVideoActivity) launch(waitForStarted());
        assertEquals("晚晚", call.nicknameText.getText().toString());
        click(call.acceptButton);
        waitFor(() -> call.isConnected);

        host.api.stopChat(String.valueOf(call.roomId)).blockingFirst();
        waitFor(call::isFinishing);
        String records = new Gson().toJson(api().getVideoRecord("1").blockingFirst());
        assertTrue(records, records.contains("晚晚"));
    }

    // Lucky match: a man comes online while a host is; the server's push shows her card, which leads to the call.
    @Test
    public void luckyMatchLeadsToTheCall() {
        manAndOnlineHost("13800000015", "13900000001");
        hub();
        View card = popup("视频聊天");
        assertTrue(texts(card).toString(), texts(card).containsAll(List.of("小雨", "深圳")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        host.im("login");
        click(card.findViewById(R.id.lucky_match_dialog_card_container));
        ChatVideoActivity call = (ChatVideoActivity) launch(waitForStarted());
        assertEquals(host.member.getId(), call.otherUserId);
        host.api.acceptChat(RetrofitClient.fields("memberId", me)).blockingFirst();
        waitFor(() -> call.isConnected);
    }

    // The server's push to a man who can't pay a minute, as he comes online while a host is: her
    // video-call show, whose answer asks him to recharge and leads to the wallet.
    @Test
    public void callShowLeadsToTheWallet() {
        me = man("13800000016", "阿明").getId();
        host = device("13900000002");
        host.im("login");
        hub();
        Intent show = waitForStarted();
        assertTrue(show.getBooleanExtra("videoCallShow", false));
        ChatVideoActivity call = (ChatVideoActivity) launch(show);
        assertEquals("安琪", call.nicknameText.getText().toString());
        click(call.acceptButton);
        rechargeOpensTheWallet("当前余额不足1分钟");
    }

    // The server's push at a man's first paid message to a host: her gift request; its gift is sent and debited.
    @Test
    public void giftRequestAfterTheFirstMessage() {
        ChatActivity chat = chatWithHost("13800000017", "13900000003", "你好");
        ChatInputFragment.inputEdit.setText("你好呀");
        click(chat.chatFragment.sendButton);
        View request = popup("Lily");
        tap(request, "赠送");
        waitFor(() -> texts(chat.recyclerView).toString().contains("玫瑰"));
        String bill = new Gson().toJson(api().getBillRecord("1").blockingFirst());
        assertTrue(bill, bill.contains("玫瑰x1"));
    }

    // The message lists: a stranger's message, the system's welcome, the call record and the visitor, each opened from the tab.
    @Test
    public void messageLists() {
        manAndOnlineHost("13800000018", "13900000001");
        api().applyChat(RetrofitClient.fields("anchorId", host.member.getId())).blockingFirst();
        String room = host.api.acceptChat(RetrofitClient.fields("memberId", me)).blockingFirst().getDatas().getData();
        api().stopChatMember(room).blockingFirst();
        host.api.getMemberDetail(RetrofitClient.fields("memberId", me)).blockingFirst();
        say(host, me, "交个朋友");
        ChatHost messages = tab(hub(), 2);

        waitFor(() -> texts(messages.strangerMsgView).contains("已收到1个陌生人的消息"));
        click(messages.strangerMsgView);
        StrangeActivity strangers = (StrangeActivity) launch(nextStarted());
        click(row(strangers.conversationList, 0));
        assertEquals(host.member.getId(), nextStarted().getStringExtra("c2c_user_id"));
        waitFor(() -> texts(messages.systemMsgView).toString().contains("欢迎加入"));
        click(messages.systemMsgView);
        Activity notices = launch(nextStarted());
        waitFor(() -> texts(notices.getWindow().getDecorView()).toString().contains("欢迎加入"));
        click(messages.callRecordLayout);
        Activity records = launch(nextStarted());
        waitFor(() -> texts(records.getWindow().getDecorView()).contains("小雨"));
        click(messages.visitorLayout);
        Activity visitors = launch(nextStarted());
        waitFor(() -> texts(visitors.getWindow().getDecorView()).contains("小雨"));
        assertEquals(View.VISIBLE, visitors.findViewById(R.id.avatar).getVisibility());
        assertEquals(View.GONE, visitors.findViewById(R.id.empty_view).getVisibility());
    }

    // Chat settings: pin, block and unfollow from the chat's settings, each read back from the server.
    @Test
    public void chatSettings() throws Exception {
        ChatActivity chat = chatWithHost("13800000019", "13900000004", "嗨");
        click(chat.subtitleView);
        ChatCommentActivity settings = (ChatCommentActivity) launch(nextStarted());
        waitFor(() -> "取消关注".equals(settings.followText.getText().toString()));
        click(settings.pinToggle);
        waitFor(settings.pinToggle::isChecked);
        assertTrue(myIm("login").contains("\"pinned\":[\"" + host.member.getId() + "\"]"));
        click(settings.followToggle);
        waitFor(settings.followToggle::isChecked);
        assertEquals("1", api().getBlackHas(RetrofitClient.fields("memberId", host.member.getId())).blockingFirst().getDatas().getData());
        click(settings.followText);
        waitFor(() -> "关注".equals(settings.followText.getText().toString()));
        assertEquals("0", String.valueOf(api().checkOnline(RetrofitClient.fields("memberId", host.member.getId())).blockingFirst().getDatas()));
    }
}
