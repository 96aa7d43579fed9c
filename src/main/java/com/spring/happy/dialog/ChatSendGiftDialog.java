/*
 * Centered dialog that lets the user pick a gift from a three-column grid. When an OnSendListener
 * is set, onCreate fills in the title, the event, the gift list and the default selection from it.
 * Cancel, send and adapter events go to listeners that hold this dialog.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;
import com.spring.happy.event.ChatSendGiftEvent;

import java.util.ArrayList;
import java.util.List;

import app.chat.adapter.GiftListAdapter;
import app.dialog.listener.ChatGiftCloseListener;
import app.dialog.listener.ChatSendGiftAdapterListener;
import app.dialog.listener.ChatSendGiftClickListener;
import app.ui.dialog.listener.ChatSendGiftListener;

public final class ChatSendGiftDialog extends CenterPopupView {
    public TextView nicknameView;

    public TextView sendView;

    public TextView cancelView;

    public RecyclerView giftRecyclerView;

    public GiftListAdapter giftAdapter;

    /**
     * Index into the gift list of the gift that starts checked. It stays 0 when the list is empty.
     */
    public int selectedIndex;
    public List<ChatSendGiftEvent.GiftListBean> gifts;
    public ChatSendGiftEvent event;
    public OnSendListener listener;


    @Override
    public void onCreate() {
        nicknameView = (TextView) findViewById(R.id.tvTitle);
        sendView = (TextView) findViewById(R.id.tv_sure);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        giftRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 3);

        if (this.giftRecyclerView != null) {
            this.giftRecyclerView.setLayoutManager(layoutManager);
        }

        this.giftAdapter = new GiftListAdapter(R.layout.item_send_gift, this.gifts);

        if (this.giftRecyclerView != null) {
            this.giftRecyclerView.setAdapter(this.giftAdapter);
        }

        // setOnSendListener must be called before onCreate for any of this to run. The listener
        // must be a ChatSendGiftListener, or the cast throws.
        if (listener != null) {
            ChatSendGiftListener sendListener = (ChatSendGiftListener) listener;
            // The title, event, selection and list below are written to the dialog object that the
            // listener holds.
            ChatSendGiftDialog dialog = sendListener.dialog;
            ChatSendGiftEvent data = sendListener.event;

            if (dialog.nicknameView != null) {
                String nickname = data.getNickname();
                boolean isEmpty = false;

                // A null or empty nickname is shown as "TA".
                if (nickname == null || nickname.length() == 0) {
                    isEmpty = true;
                }

                if (isEmpty) {
                    nickname = "TA";
                } else {
                    nickname = data.getNickname();
                }

                dialog.nicknameView.setText(nickname);
            }
            dialog.event = data;
            List<ChatSendGiftEvent.GiftListBean> giftList;
            int size;
            int index;
            // More than two gifts selects the second; one or two selects the first. For example, 5
            // gifts give index 1, and 2 gifts give index 0.
            if ((giftList = data.getGiftList()).size() > 2) {
                dialog.selectedIndex = 1;
            } else {
                size = giftList.size();
                if (1 <= size && size <= 2) {
                    dialog.selectedIndex = 0;
                }
            }

            // Marks exactly the gift at selectedIndex as checked and clears every other. With 3
            // gifts and index 1 this gives false, true, false. An empty list skips the loop.
            size = giftList.size() - 1;
            if (size >= 0) {
                index = 0;

                while (true) {
                    int current = index++;
                    giftList.get(current).setChecked(current == dialog.selectedIndex);
                    if (index > size) {
                        break;
                    }
                }
            }

            if (dialog.giftAdapter != null) {
                dialog.giftAdapter.setData(giftList);
            }
        }

        if (this.cancelView != null) {
            this.cancelView.setOnClickListener(new ChatGiftCloseListener(this));
        }

        if (this.sendView != null) {
            this.sendView.setOnClickListener(new ChatSendGiftClickListener(this));
        }

        if (this.giftAdapter != null) {
            // Item-level adapter events are routed to a listener that is given this dialog.
            this.giftAdapter.listener = new ChatSendGiftAdapterListener(this);
        }

    }

    public final void setOnSendListener(final OnSendListener l) {
        this.listener = l;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_send_gift;
    }

    public ChatSendGiftDialog(Context context) {
        super(context);
        // The adapter is first built on this empty list. The real gifts arrive later through
        // setData in onCreate.
        this.gifts = new ArrayList<>();
        this.event = new ChatSendGiftEvent();
    }

    public interface OnSendListener {

    }

    public static final int DEFAULT_VALUE = 0;
}
