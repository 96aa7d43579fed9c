/*
 * Click handler for the gift panel's send button. It builds a one-gift request map for the
 * currently selected gift and sends it through the fragment's presenter. GiveGiftDataCallback
 * receives the result together with the selected position and the presenter's view.
 */
package app.chat.adapter;

import android.view.View;

import com.spring.happy.bean.GiveGiftBean;

import java.util.HashMap;
import java.util.Objects;

import net.http.core.result.HttpResult;
import app.common.util.toast.ToastUtils;
import app.util.ResourceUtils;
import runtime.internal.checks.NullChecks;

public final class GiftSendClickListener implements View.OnClickListener {

    public final GiftPanelFragment fragment;

    public GiftSendClickListener(GiftPanelFragment giftPanelFragment) {
        this.fragment = giftPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GiftPanelFragment this$0 = this.fragment;
        int i = GiftPanelFragment.DEFAULT_POSITION;
        NullChecks.checkNotNull(this$0, "this$0");
        // Repeat clicks show a toast and return before any request is built.
        if (ResourceUtils.isRepeatClick()) {
            ToastUtils.showToast("请不要频繁操作");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("MID", this$0.userId);
        map.put("anchorId", this$0.otherUserId);
        // selectedPosition must be a valid index into gifts; out of range, get throws and nothing
        // is sent.
        map.put("giftId", this$0.gifts.get(this$0.selectedPosition).getId().toString());
        // number, roomId and type are fixed, so each click sends one gift with roomId 0 and type
        // 1.
        map.put("number", "1");
        map.put("roomId", "0");
        map.put("type", "1");
        // The fragment's presenter field is cast to GiftViewCallback, whose api and view are used
        // below.
        GiftViewCallback presenter = (GiftViewCallback) this$0.presenter;
        int adapterPosition = this$0.selectedPosition;
        Objects.requireNonNull(presenter);
        NullChecks.checkNotNull(map, "map");
        HttpResult<GiveGiftBean> sendGift = presenter.api.giveGift(map);
        ChatGiftView view2 = presenter.view;
        presenter.subscribe(sendGift, new GiveGiftDataCallback(presenter, adapterPosition, view2));
    }
}
