/*
 * Binds one recharge tier per grid cell. It fills in the coin count and the price with a fixed
 * prefix character, and shows the volume badge only when the first-purchase flag is "1". The root
 * background and the check icon follow the item's checked flag. That flag is read on every bind,
 * so a change in selection shows only after the cell is bound again.
 */
package app.award.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.BalanceBean;

import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import runtime.internal.checks.NullChecks;

// Recharge tier grid: gold coin count, price, first-purchase badge,
// and the checked-state styling of the selected tier.
public final class BalanceAdapter extends BaseGridAdapter {
    public BalanceAdapter(int layoutId, List data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        BalanceBean.Data item = (BalanceBean.Data) data;
        NullChecks.checkParameterIsNotNull(holder, "holder");
        NullChecks.checkParameterIsNotNull(item, "item");
        holder.setText(R.id.money_tv, item.getGoldCoin());
        holder.setText(R.id.score_tv, NullChecks.concat("\uffe5", item.getMoney()));
        TextView tagTv = holder.getView(R.id.tagTv);
        TextView volumeTv = holder.getView(R.id.volumeTv);
        // Any value other than "1" sets the badge to GONE, so it also takes up no layout space.
        if (NullChecks.isEqual(item.getFirstValid(), "1")) {
            volumeTv.setVisibility(View.VISIBLE);
        } else {
            volumeTv.setVisibility(View.GONE);
        }
        ConstraintLayout rootView = holder.getView(R.id.rootView);
        ImageView iv = (ImageView) holder.getView(R.id.checkIv);
        // Both branches set the background and the icon visibility, because a recycled cell
        // otherwise keeps the previous tier's selected look.
        if (item.getChecked()) {
            rootView.setBackground(this.getContext().getDrawable(R.drawable.bg_recharge_item_sel));
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
            rootView.setBackground(this.getContext().getDrawable(R.drawable.bg_recharge_item));
        }
    }
}
