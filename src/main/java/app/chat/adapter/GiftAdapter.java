/*
 * Binds each ChatGiftBean.Data gift to a grid item. The gift image loads with a placeholder, and
 * the item shows the name and the price with a coin suffix. The background switches to a gradient
 * while the gift is checked, so the checked flags on the data decide which item looks selected.
 */
package app.chat.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.ChatGiftBean;

import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;
import app.widget.adapter.base.grid.BaseGridAdapter;
import runtime.internal.checks.NullChecks;

import java.util.List;

public final class GiftAdapter extends BaseGridAdapter {
    public GiftAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        // This check runs after super, so the base adapter has already received the list.
        NullChecks.checkParameterNotNull(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        // The cast assumes every item is a ChatGiftBean.Data; a null item passes the cast and then
        // fails the item check.
        ChatGiftBean.Data data = (ChatGiftBean.Data) obj;
        NullChecks.checkParameterNotNull(holder, "holder");
        NullChecks.checkParameterNotNull(data, "item");
        ((ImageRequest)
                ImageLoader.with(getContext())
                        .load(data.getImagePath())
                        .placeholder(R.drawable.image_placeholder))
                .into((ImageView) holder.getView(R.id.riv_gift));
        holder.setText(R.id.tv_gift_title, data.getName());
        // The price and the suffix are joined, so a price of "10" shows as "10金币".
        holder.setText(R.id.tv_gift_price, NullChecks.concat(data.getPrice(), "金币"));
        ((ConstraintLayout) holder.getView(R.id.layout_gift_item)).setBackground(data.getChecked() ? getContext().getDrawable(R.drawable.drawable_main_gradient2) : getContext().getDrawable(R.drawable.drawable_gift_item_bg));
    }
}
