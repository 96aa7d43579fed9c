/*
 * Bottom popup that shows a four-column grid of gifts, a balance label, and send and cancel
 * buttons. The constructor keeps the gift list and a money string. onCreate runs when the popup
 * content is created: it looks up the views, builds a GiftAdapter over selectedGifts, and adds the
 * gift list to it. It also reads the user id, the other party's id and the saved balance from
 * AppConfig preferences. Tapping a grid item records selectedPosition and resets the checked
 * flags, and send and cancel clicks go to listener objects that receive this dialog.
 */
package com.spring.happy.conversation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.spring.happy.R;
import com.spring.happy.bean.ChatGiftBean;

import java.util.ArrayList;
import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.chat.adapter.BottomGiftSendClickListener;
import app.chat.adapter.GiftAdapter;
import app.chat.adapter.WalletClickListener;
import app.core.data.prefs.AppConfig;
import app.presenter.listener.progressWith.TabSelectedListener;

/**
 * description : 底部礼物
 */
public final class BottomGiftDialog extends BottomPopupView {
    public final List<ChatGiftBean.Data> getGiftData() {
        return this.giftData;
    }

    public final void setGiftData(List<ChatGiftBean.Data> giftData) {
        this.giftData = giftData;
    }

    public final OnGiftActionListener getListener() {
        return this.listener;
    }

    public final void setListener(OnGiftActionListener onGiftActionListener) {
        this.listener = onGiftActionListener;
    }

    public static final int DEFAULT_INDEX = 0;
    /**
     * Index of the last tapped grid item. It stays 0 until the first tap.
     */
    public int selectedPosition;
    public List<ChatGiftBean.Data> giftData;
    public GiftAdapter adapter;
    /**
     * List that backs the adapter. The click handler sets checked flags on its entries by
     * position.
     */
    public List<ChatGiftBean.Data> selectedGifts;
    public RecyclerView recyclerView;
    public TextView tvSend;
    public TextView tvCancel;
    public TextView tvMoney;
    public OnGiftActionListener listener;

    public final TextView getTvMoney() {
        return this.tvMoney;
    }

    public final void setTvMoney(TextView textView) {
        this.tvMoney = textView;
    }

    /**
     * Balance passed to the constructor. onCreate does not display it: the label shows the
     * MY_MONEY preference until setMoney is called.
     */
    public String money;
    public String userId = "";

    public final String getMoney() {
        return this.money;
    }

    public BottomGiftDialog(List<ChatGiftBean.Data> giftData, String money, Context context) {
        super(context);
        this.giftData = giftData;
        this.selectedGifts = new ArrayList<>();
        this.money = money;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.bottom_gift_box;
    }

    @Override
    public int getMaxHeight() {
        // Caps the popup at half the screen height, for example 1000 px on a 2000 px tall screen.
        return (int) (TabSelectedListener.getScreenHeight(getContext()) * .5f);
    }

    @Override
    public void onCreate() {
        this.recyclerView = findViewById(R.id.layout_gift_list);
        this.tvSend = findViewById(R.id.tv_user_send);
        this.tvCancel = findViewById(R.id.tv_gift_cancel);
        this.tvMoney = findViewById(R.id.tv_user_money);
        // The user's own id from preferences, or an empty string if none was stored. It is kept in
        // userId.
        String s = AppConfig.getInstance().preferences.getString("USERID", "");
        userId = s;

        // The other party's id. Within this method it is used only by the send click listener
        // below.
        String s2 = AppConfig.getInstance().preferences.getString("USERID_OTHER", "");
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        // The adapter is created over selectedGifts, which the constructor starts empty. giftData
        // is then added through addData.
        adapter = new GiftAdapter(R.layout.item_homepage_gift, selectedGifts);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        adapter.addData(giftData);
        // The balance label shows the saved MY_MONEY preference, or "0" when it is absent, not the
        // constructor's money.
        String details = AppConfig.getInstance().preferences.getString("MY_MONEY", "0");

        tvMoney.setText(details);
        if (adapter != null) {
            adapter.onItemClickListener = new OnItemClickListener() {

                @Override
                public void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                    selectedPosition = position;

                    // mark only the clicked gift as checked
                    int n = selectedGifts.size() - 1;
                    if (n >= 0) {
                        int n2 = 0;
                        while (true) {
                            int n3 = n2 + 1;
                            selectedGifts.get(n2).setChecked(n2 == position);
                            if (n3 > n) break;
                            n2 = n3;
                        }
                    }
                    // A full redraw rebinds the checked state of every item, not just the tapped
                    // one, so the previous selection is cleared on screen.
                    if (BottomGiftDialog.this.adapter != null) {
                        BottomGiftDialog.this.adapter.notifyDataSetChanged();
                    }
                }
            };
        }
        if (tvSend != null) {
            // Sending is handled by BottomGiftSendClickListener, which gets this dialog and the
            // other party's id.
            tvSend.setOnClickListener(new BottomGiftSendClickListener(this,s2));
        }
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new WalletClickListener(this));
        }
    }

    /**
     * Stores the new balance and shows it once onCreate has bound the label. Before that, only the
     * field changes.
     */
    public final void setMoney(String string) {
        this.money = string;
        if (tvMoney != null) {
            tvMoney.setText(this.money);
        }
    }

    /**
     * Has the same effect as setListener.
     */
    public void setOnGiftActionListener(OnGiftActionListener onGiftActionListener) {
        listener = onGiftActionListener;
    }

    public interface OnGiftActionListener {
    }
}
