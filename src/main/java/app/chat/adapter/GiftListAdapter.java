/*
 * Binds gift items into grid cells: it loads the gift image with a placeholder, shows the price as
 * text, and highlights the cell background when the item is checked.
 */
package app.chat.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.event.ChatSendGiftEvent;

import java.util.List;

import app.image.loader.ImageLoader;
import app.widget.adapter.base.grid.BaseGridAdapter;

public final class GiftListAdapter extends BaseGridAdapter {
    public GiftListAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Every item in the list must be a GiftListBean, or this cast throws ClassCastException.
        ChatSendGiftEvent.GiftListBean giftListBean = (ChatSendGiftEvent.GiftListBean) item;
        ImageLoader.with(getContext()).load(giftListBean.getImagePath()).placeholder(R.drawable.image_placeholder).into((ImageView) holder.getView(R.id.iv_send_gift));
        holder.setText(R.id.tv_send_gift_price, String.valueOf(giftListBean.getPrice()));
        // The background is set on every bind, to null when unchecked, so a recycled cell does not
        // keep the highlight of an item it showed earlier.
        Drawable drawable = null;
        if (giftListBean.isChecked()) {
            drawable = getContext().getDrawable(R.drawable.bg_gift_selected);
        }
        ((LinearLayout) holder.getView(R.id.ll_container)).setBackground(drawable);
    }
}
