package com.spring.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.Gson;
import com.spring.happy.common.WalletActivity;
import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.conversation.ChatVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.anchor.profile.ChatHost;
import app.chat.adapter.GiftPanelFragment;
import app.chat.input.ChatInputFragment;
import app.net.client.RetrofitClient;

/** Chat, calls, gifts and the server's pushes (issue 11), from the hub, the other side as another device. */
public class ChatJobsTest extends AppTestCase {
    private String me;
    private Device host;

    /** A man with the newcomer coins and a host he follows who wrote to him: their chat, opened from the messages tab. */
    private ChatActivity chatWithHost(String mobile, String hostMobile, String text) {
        me = man(mobile, "阿明").getId();
        newcomerCoins();
        host = device(hostMobile);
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
        tap(popup("去充值"), "去充值");
        assertEquals(WalletActivity.class.getName(), waitForStarted().getComponent().getClassName());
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

    // The incoming call: the host calls, the member accepts (connected, a minute charged), the host ends it.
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
}
