/*
 * Binds one gift-income record per cell. The description joins the nickname, a fixed connecting
 * text, the gift name, "x" and the count, so nickname A, gift Rose and number 3 give A, then the
 * text, then "Rosex3". The timestamp is formatted as a date, the amount gets a "+" prefix in the
 * main color, and the coin icon is always zuanshi.
 */
package app.award.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.IncomeGiftBean;

import java.util.Date;
import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.util.ResourceUtils;
import runtime.internal.checks.NullChecks;
import support.core.content.ColorCompat;

// Gift-income list: gift sender, gift name, quantity and earned amount.
public final class IncomeGiftAdapter extends BaseGridAdapter {
    public IncomeGiftAdapter(int layoutId, List data) {
        super(layoutId, data);
        NullChecks.checkParameterIsNotNull(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        IncomeGiftBean.DatasBean item = (IncomeGiftBean.DatasBean) data;
        NullChecks.checkParameterIsNotNull(holder, "holder");
        NullChecks.checkParameterIsNotNull(item, "item");
        StringBuilder sb = new StringBuilder();
        sb.append(item.getNickname());
        sb.append("\u8d60\u9001");
        sb.append(item.getGiftName());
        sb.append("x");
        sb.append(item.getNumber());
        holder.setText(R.id.descTv, sb.toString());
        // createTime is a boxed number that Date reads as epoch milliseconds, and longValue throws
        // NullPointerException if it is null.
        holder.setText(R.id.createTimeTv, ResourceUtils.formatDate(new Date(item.getCreateTime().longValue())));
        TextView moneyTv = holder.getView(R.id.moneyTextView);
        moneyTv.setText(NullChecks.concat("+", item.getAmount()));
        moneyTv.setTextColor(ColorCompat.getColor(this.getContext(), R.color.main_color));
        ((ImageView) holder.getView(R.id.coinIv)).setImageResource(R.mipmap.zuanshi);
    }
}
